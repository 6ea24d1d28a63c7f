/*
 * Refreshes the backup with the pin in the caller's coroutine context and maps the Result to
 * BackupCreated or BackupFailed.
 */
package io.noone.backup.ui

import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import logging.Logger

suspend fun BackupViewModel.refreshBackup() {
    try {
        val result = refreshBackupUseCase.refresh(pin)
        // A failed Result and a thrown non-auth exception both end in BackupFailed.
        mutableState.value = if (result.isFailure) BackupState.BackupFailed else BackupState.BackupCreated
    } catch (e: UserRecoverableAuthException) {
        Logger.e(e)
        resetState()
    } catch (e: UserRecoverableAuthIOException) {
        Logger.e(e)
        resetState()
    } catch (e: Exception) {
        Logger.e(e)
        mutableState.value = BackupState.BackupFailed
    }
}
