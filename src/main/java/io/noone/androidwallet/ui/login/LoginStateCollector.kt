/*
 * Renders each LoginScreenState from the view model's flow onto the LoginFragment. Each phase maps
 * to one action: toggle loading, show the backup sheet, launch a sign-in intent, or report an
 * error. Play Services availability only matters in Error and Idle, where it shows or hides
 * selectPeriodTextView.
 */
package io.noone.androidwallet.ui.login

import android.os.Bundle
import android.view.View
import app.backup3.BackupSheetCallbacks
import app.backup3.BackupSheetDialog
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import login.LoginFragment

internal class LoginStateCollector(private val fragment: LoginFragment) : FlowCollector<LoginScreenState> {

    override suspend fun emit(value: LoginScreenState) {
        when (val uiState = value.uiState) {

            is LoginUiState.Loading -> {
                fragment.showLoading(true)
            }
            is LoginUiState.Backups -> {
                val manager = fragment.childFragmentManager
                // A StateFlow replays its current value to a new collector, so the tag check keeps
                // a repeated Backups state from stacking a second sheet.
                if (manager.findFragmentByTag("BackupListBottomSheetDialog") == null) {
                    val sheet = BackupSheetDialog()
                    val data = Bundle()
                    // Backups are Parcelable, so the list can travel in the sheet's arguments
                    // Bundle.
                    data.putParcelableArrayList("backups", ArrayList(uiState.backups))
                    sheet.arguments = data
                    sheet.show(manager, "BackupListBottomSheetDialog")
                    sheet.clickCallbacks = BackupSheetCallbacks(fragment)
                }
            }

            is LoginUiState.GoogleSignInIntent -> {
                // If the launcher is null, nothing is launched and the state stays unchanged.
                fragment.googleSignInLauncher?.launch(uiState.intent)
            }
            is LoginUiState.GoogleDrivePermissions -> {
                // Nothing happens when either the intent or the launcher is null.
                uiState.intent?.let { fragment.googleSignInLauncher?.launch(it) }
            }
            is LoginUiState.Error -> {
                fragment.showLoading(false)

                uiState.message?.let {
                    // binding!! throws once the view is gone, so this collector must only run
                    // while the fragment's view exists.
                    Snackbar.make(fragment.binding!!.root, it,
                        Snackbar.LENGTH_LONG).show()
                }
                fragment.binding!!.selectPeriodTextView.visibility =
                    if (value.googlePlayServicesAvailable) View.VISIBLE else View.GONE
            }

            is LoginUiState.Idle -> {
                fragment.showLoading(false)
                fragment.binding!!.selectPeriodTextView.visibility =
                    if (value.googlePlayServicesAvailable) View.VISIBLE else View.GONE
            }

        }
    }
}
