/*
 * Runs the assets use case's sync on the Default dispatcher and suspends until it finishes.
 */
package app.wallet.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncAssetsUseCase.syncAssets() {
    withContext(Dispatchers.Default) {
        getAssetsUseCase.sync()
    }
}
