/*
 * One shared listener whose flag turns true when Yandex ads initialisation completes and never
 * turns back.
 */
package listeners

import com.yandex.mobile.ads.common.InitializationListener

/**
 * Notes when the Yandex ads SDK has started.
 */
class YandexInitListener : InitializationListener {

    var initialized = false

    override fun onInitializationCompleted() {
        initialized = true
    }

    companion object {
        @JvmField
        val instance = YandexInitListener()
    }
}
