/*
 * Wraps a splash fragment as a no-argument function that calls its navigateWhenReady.
 */
package app.splash.loadads

import dev.orange.minemodsearth.ui.splash.SplashFragment

internal class SplashNavigateCallback(
    private val fragment: SplashFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateWhenReady()
    }
}
