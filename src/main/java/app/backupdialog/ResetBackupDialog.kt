package app.backupdialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import io.noone.backup.ui.reset.GoogleBackupResetViewModel
import io.noone.singleactivity.ui.mvvm.BaseViewModel

/**
 * The dialog that asks to confirm resetting the cloud backup. Its confirm button (app.ui.DialogClickListener kind 1)
 * posts app.backupreset.BackupResetEvent.Confirm to [viewModel], a GoogleBackupResetViewModel, and closes the dialog.
 */
class ResetBackupDialog : DialogFragment() {

    lateinit var viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[GoogleBackupResetViewModel::class.java]
    }
}
