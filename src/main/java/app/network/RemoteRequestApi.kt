package app.network

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Requests the body at [url], sent with the given [headers].
 */
interface RemoteRequestApi {
    /**
     * The whole Response is returned so callers can check status and headers.
     */
    fun fetch(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}
