/*
 * Records the current wall-clock time, in epoch milliseconds, as this token's last sync time.
 */
package app.tron

import app.transactions2.Trc20Token

internal class SyncTrc20TokenStep3(
    private val syncer: TronWalletDeps,
    private val gateway: Trc20Token,
) {

    suspend operator fun invoke() {
        syncer.tronGateway.saveTokenSyncTime(gateway, System.currentTimeMillis())
    }
}
