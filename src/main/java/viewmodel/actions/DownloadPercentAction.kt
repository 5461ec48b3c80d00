/*
 * Turns a download progress into a whole-number percent and posts it to the view model. Chunked
 * progress is rejected with an error.
 */
package viewmodel.actions

import dev.orange.minemodsearth.viewmodel.MainViewModel
import download.DownloadProgress
import java.math.BigDecimal

class DownloadPercentAction(private val viewModel: MainViewModel): (Any?) -> Unit {

    override fun invoke(param: Any?) {
        val downloadProgress: DownloadProgress = param as DownloadProgress
        if (downloadProgress.isChunked) {
            error("Chunked can not get percent!")
        }
        var current: Long = downloadProgress.downloaded
        var max: Long = downloadProgress.total
        // A total of zero or less gives 0. For example, 1 of 3 gives 33.33, and toInt then posts
        // 33.
        var percent: Double = if (max <= 0) 0.0 else {
            BigDecimal((current * 100.0).toString()).divide(BigDecimal((max * 1.0).toString()), 2, BigDecimal.ROUND_HALF_UP).toDouble()
        }
        viewModel.progress.postValue(percent.toInt())
    }

}
