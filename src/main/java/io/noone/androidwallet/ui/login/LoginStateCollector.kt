package io.noone.androidwallet.ui.login

import android.os.Bundle
import android.view.View
import backup.BackupListBottomSheetDialog
import app.exchange.LoginActionHandler
import app.ui.binding.ActivityBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import login.BaseLoginFragment

internal class LoginStateCollector(private val fragment: BaseLoginFragment) : FlowCollector<LoginScreenState> {

    override suspend fun emit(value: LoginScreenState) {
        when (val uiState = value.uiState) {

            is LoginUiState.Loading -> {
                fragment.setButtonsEnabled(true)
            }
            is LoginUiState.Backups -> {
                val manager = fragment.childFragmentManager
                // The tag check keeps a repeated Backups emission, such as after recreation, from
                // stacking a second sheet.
                if (manager.findFragmentByTag("BackupListBottomSheetDialog") == null) {
                    val sheet = BackupListBottomSheetDialog()
                    val data = Bundle()
                    // Copied into a new ArrayList because the bundle stores a list snapshot for
                    // the dialog arguments.
                    data.putParcelableArrayList("backups", ArrayList(uiState.backups))
                    sheet.arguments = data
                    sheet.show(manager, "BackupListBottomSheetDialog")
                    // Assigned after show, so the handler is in place only once the sheet is
                    // attached.
                    sheet.disposable = LoginActionHandler(fragment, 6)
                }
            }

            is LoginUiState.GoogleSignInIntent -> {
                // Safe-call: when no launcher is registered the intent is dropped without error.
                fragment.googleSignInLauncher?.launch(uiState.intent)
            }
            is LoginUiState.GoogleDrivePermissions -> {
                fragment.googleSignInLauncher?.launch(uiState.intent)
            }
            is LoginUiState.Error -> {
                fragment.setButtonsEnabled(false)

                // A null message still updates the loading view, just without a snackbar.
                uiState.message?.let {
                    Snackbar.make((fragment.binding as ActivityBinding).root, it,
                        Snackbar.LENGTH_LONG).show()
                }
                (fragment.binding as ActivityBinding).loadingView.visibility =
                    if (value.googlePlayServicesAvailable) View.VISIBLE else View.GONE
            }

            is LoginUiState.Idle -> {
                fragment.setButtonsEnabled(false)
                (fragment.binding as ActivityBinding).loadingView.visibility =
                    if (value.googlePlayServicesAvailable) View.VISIBLE else View.GONE
            }

        }
    }
}
