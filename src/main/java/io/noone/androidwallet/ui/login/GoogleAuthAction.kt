package io.noone.androidwallet.ui.login

import android.content.Intent
import androidx.lifecycle.viewModelScope
import logging.Logger2
import model.FileMetadata as BackupEntry
import app.event.UiEvent
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class GoogleAuthAction(private val viewModel: LoginViewModel) {

    /**
     * Initiates Google Sign-In flow and handles backup restoration.
     *
     * This function performs the following steps:
     * - Checks if Google Sign-In is enabled.
     * - If enabled, attempts to restore backups and updates the UI accordingly.
     * - If not enabled, sets the UI to start the Google Sign-In intent.
     * - Handles recoverable and unexpected exceptions, updating the UI state as needed.
     *
     * UI State Updates:
     * - Updates `LoginUiState` to reflect Google Sign-In intent, backups loading, permissions requirement, idle state (after restoring backups), or error.
     *
     * Navigation:
     * - Sends a `BackupAction.CreateBackup` event if no backup is found after restoration.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val mutableUiState = viewModel.mutableUiState
            try {
                // A failing sign-in check is turned into an Error state by the generic
                // Exception handler below.
                if (viewModel.googleLogin.isEnabled()) {
                    // The restore runs in viewModelScope, not in this call's context, so run()
                    // returns before restoring finishes and the outer catch blocks never see its
                    // exceptions; that is why the inner block repeats the same three handlers.
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                val backups = viewModel.initializeBackupsUseCase.execute() as List<BackupEntry>

                                if (backups.isNotEmpty()) {
                                    // update applies the copy atomically, so fields other than
                                    // uiState that change concurrently are kept.
                                    mutableUiState.update {
                                        it.copy(
                                            uiState = LoginUiState.Backups(viewModel.backupMapper.buildItems(backups))
                                        )
                                    }
                                } else {
                                    // The state is set to Idle before CreateBackup is sent, so the
                                    // screen stops showing loading before navigation.
                                    mutableUiState.update { it.copy(uiState = LoginUiState.Idle) }
                                    viewModel.events.postValue(UiEvent.BackupAction.CreateBackup)
                                }
                            } catch (e: UserRecoverableAuthException) {
                                Logger.LoggerInstance.e(e)
                                mutableUiState.update {
                                    it.copy(uiState = LoginUiState.GoogleDrivePermissions(e.intent))
                                }
                            } catch (e: UserRecoverableAuthIOException) {
                                Logger.LoggerInstance.e(e)
                                mutableUiState.update {
                                    it.copy(uiState = LoginUiState.GoogleDrivePermissions(e.intent))
                                }
                            } catch (e: Exception) {
                                Logger.LoggerInstance.e(e)
                                mutableUiState.update {
                                    // localizedMessage may be null, so Error can receive null.
                                    it.copy(uiState = LoginUiState.Error(e.localizedMessage))
                                }
                            }
                        }
                    }
                } else {
                    // This path runs only when sign-in is not enabled; the intent starts Google
                    // Sign-In.
                    val intent: Intent = viewModel.googleLogin.createIntent()
                    mutableUiState.update {
                        it.copy(uiState = LoginUiState.GoogleSignInIntent(intent))
                    }
                }
            } catch (e: UserRecoverableAuthException) {
                Logger.LoggerInstance.e(e)
                mutableUiState.update {
                    it.copy(uiState = LoginUiState.GoogleDrivePermissions(e.intent))
                }
            } catch (e: UserRecoverableAuthIOException) {
                Logger.LoggerInstance.e(e)
                mutableUiState.update {
                    it.copy(uiState = LoginUiState.GoogleDrivePermissions(e.intent))
                }
            } catch (e: Exception) {
                Logger.LoggerInstance.e(e)
                mutableUiState.update {
                    it.copy(uiState = LoginUiState.Error(e.localizedMessage))
                }
            }
        }
    }
}
