/*
 * Keeps the latest status passed by the ad SDK's init callback in a shared static instance; it
 * stays null until the callback arrives.
 */
package core

import adclient.OnInitializationCompleteListener

/**
 * Receives the ad SDK's start status.
 */
class AdsInitListener : OnInitializationCompleteListener {

    var status: Any? = null

    override fun onInitializationComplete(status: Any?) {
        this.status = status
    }

    companion object {
        @JvmField
        val instance = AdsInitListener()
    }
}
