package dev.orange.minemodsearth

import androidx.fragment.app.DialogFragment
import app.chikke.avengers.R

/**
 * Lazy initializer; each call builds a new DialogFragment with the ad-loading layout.
 */
object AdLoadingDialogFactory : () -> DialogFragment {
    override operator fun invoke(): DialogFragment = DialogFragment(R.layout.dialog_ad_loading)
}
