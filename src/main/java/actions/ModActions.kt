/*
 * Callbacks that FragmentModBinding binds to the mod screen's four buttons.
 */
package actions

/**
 * What the mod screen's buttons do.
 */
interface ModActions {
    fun onDownloadClick()
    fun showAboutDialog()
    fun showHowToDialog()
    fun showMoreMods()
}
