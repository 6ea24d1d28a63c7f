/*
 * Decrypts the backup with the pin on the IO dispatcher, encodes the bytes as a mnemonic, hands it
 * with the pin to ralsaTecUseCase, and emits BackupImported.
 */
package io.noone.backup.ui

import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import mnemonic.MnemonicEncoder

suspend fun BackupViewModel.recoverFromBackup() = withContext(Dispatchers.IO) {
    try {
        val byteArray = recoverFromBackupUseCase.decryptBackup(pin)
        // Turn the restored bytes into a space-separated word list
        val mnemonic = MnemonicEncoder(0).encode(byteArray).joinToString(" ") { it }
        // BackupImported is set only after processing returns; an exception from decryption,
        // encoding or processing skips it.
        ralsaTecUseCase.processMnemonic(mnemonic, pin)
        mutableState.value = BackupState.BackupImported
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
