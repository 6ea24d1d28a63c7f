/*
 * Handles a tap on one backup row of the sheet: when the sheet has callbacks, the login model's
 * state is reset to Idle and that row's backup is imported; the sheet is dismissed either way.
 */
package app.backup3

import android.view.View
import androidx.lifecycle.viewModelScope
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginFragment
import login.importBackup

/** A row of the backup sheet (kind 3 of the merged class wallet.addresses.ClickHandler). */
class BackupItemClickListener(
    private val dialog: BackupSheetDialog,
    private val importBackupItem: BackupItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val handler = dialog.clickCallbacks
        if (handler != null) {
            val viewModel = (handler.target as LoginFragment).viewModel
            viewModel.mutableUiState.update {
                it.copy(
                    uiState = LoginUiState.Idle,
                )
            }
            // Runs in the view model's scope, so the import is not tied to the sheet being
            // dismissed just after.
            viewModel.viewModelScope.launch {
                importBackup(viewModel, importBackupItem)
            }
        }
        dialog.dismiss()
    }
}
