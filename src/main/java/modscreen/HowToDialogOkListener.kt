/*
 * A stateless singleton, so one listener serves every how-to dialog.
 */
package modscreen

import android.content.DialogInterface

/**
 * The how-to dialog's OK button closes it.
 */
object HowToDialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
