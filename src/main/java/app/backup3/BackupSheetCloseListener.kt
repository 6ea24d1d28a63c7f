package app.backup3

import android.view.View

/** The close button of the backup sheet (kind 2 of the merged class app.ui.OnClickAction). */
class BackupSheetCloseListener(private val backupSheetDialog: BackupSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // clickCallbacks may be null. The reset is then skipped, but the dialog is still
        // dismissed.
        backupSheetDialog.clickCallbacks?.resetLoginState()
        backupSheetDialog.dismiss()
    }
}
