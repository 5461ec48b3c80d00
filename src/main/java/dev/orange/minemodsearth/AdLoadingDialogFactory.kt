package dev.orange.minemodsearth

import androidx.fragment.app.k_2
import app.chikke.avengers.R

/**
 * Lazy initializer; each call builds a new k_2 with the ad-loading layout.
 */
object AdLoadingDialogFactory : () -> k_2 {
    override operator fun invoke(): k_2 = k_2(R.layout.dialog_ad_loading)
}
