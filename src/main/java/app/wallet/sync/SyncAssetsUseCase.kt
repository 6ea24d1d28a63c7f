package app.wallet.sync

import app.balance.BalanceRepository
import java.util.concurrent.atomic.AtomicBoolean

class SyncAssetsUseCase(
    val getAssetsUseCase: AssetSyncer,
    private val assetsGateway: BalanceRepository
) {

    /**
     * An AtomicBoolean keeps the flag consistent when read from several threads.
     */
    private val syncInProgress = AtomicBoolean(false)

    /** Refreshes the asset list; a call while one runs returns at once. */
    suspend operator fun invoke() {
        if (!syncInProgress.compareAndSet(false, true)) return
        try {
            syncAssets()
        } finally {
            syncInProgress.set(false)
        }
    }
}
