/*
 * Loads fees through the manager's Ripple gateway; this throws when no RippleWalletSyncer is
 * present.
 */
package app.wallet.sync

class SyncPartsContinuation(private val syncManager: SyncManager) {
    suspend operator fun invoke(): Any? = syncManager.feeRepository.loadFees(null)
}
