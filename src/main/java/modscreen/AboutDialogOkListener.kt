/*
 * A stateless singleton, so one listener serves every about dialog.
 */
package modscreen

import android.content.DialogInterface

/**
 * The about dialog's OK button closes it.
 */
object AboutDialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
