package app.splash.loadads

import dev.orange.minemodsearth.ui.splash.SplashFragment
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun SplashFragment.loadAdsTimeout(loadedFlag: Ref.BooleanRef) {
    // Leave the splash after a fixed time if no ad callback navigated yet
    delay(4200L)
    // Shares the flag with the open-ad callback, so navigation happens only once.
    if (!loadedFlag.element && navigationReady) {
        loadedFlag.element = true
        with(SplashFragment) { navigateFromSplash() }
    }
}
