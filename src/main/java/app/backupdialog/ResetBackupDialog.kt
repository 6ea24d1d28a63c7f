package app.backupdialog

import androidx.fragment.app.DialogFragment
import io.noone.singleactivity.ui.mvvm.BaseViewModel

/**
 * The dialog that asks to confirm resetting the cloud backup. Its confirm button (app.ui.DialogClickListener kind 1)
 * posts app.backupreset.BackupResetEvent.Confirm to [viewModel], the reset screen's GoogleBackupResetViewModel, which
 * whoever shows the dialog hands in, and closes the dialog.
 */
class ResetBackupDialog : DialogFragment() {

    lateinit var viewModel: BaseViewModel
}
