/*
 * On the IO dispatcher, restores the target from a file, then restores and uploads the backup;
 * recoverable auth errors reset state, and other errors emit BackupFailed.
 */
package io.noone.backup.ui

import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun BackupViewModel.checkAuthentication() = withContext(Dispatchers.IO) {
    try {
        val success = initializeBackupsUseCase.target.restoreFromFile()
        // A false result resets state and skips the restore and upload.
        if (!success) {
            resetState()
            return@withContext
        }
        initializeBackupsUseCase.restoreBackup()
        uploadBackup()
    } catch (e: UserRecoverableAuthException) {
        Logger.e(e)
        resetState()
    } catch (e: UserRecoverableAuthIOException) {
        Logger.e(e)
        resetState()
    } catch (e: Exception) {
        mutableState.value = BackupState.BackupFailed
        Logger.e(e)
    }
}
