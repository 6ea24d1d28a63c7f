package io.noone.backup.ui

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Logger
import logging.Logger2

// Requests the Google login intent on the IO dispatcher and publishes it as the next backup state
internal class GoogleAuthSuspendLambda(val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never used; all work runs inside its own IO context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            try {
                val intent: Intent = viewModel.googleLogin.createIntent()
                viewModel.mutableState.update { BackupState.StartGoogleAuth(intent) }
            } catch (e: Exception) {
                // Any failure while building the intent is logged and turns the state into
                // BackupFailed instead of propagating.
                Logger.LoggerInstance.e(e)
                viewModel.mutableState.update { BackupState.BackupFailed }
            }
        }
    }
}
