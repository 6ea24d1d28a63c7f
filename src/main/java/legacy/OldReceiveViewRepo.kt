package legacy

import app.asset4.Asset
import app.wallet10.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import wallets.WalletsRepository

/**
 * The wallet the receive screen shows: the one with the given id, else the first wallet of the
 * given asset (none while the asset has no wallet); follows the stored wallets as they change.
 */
class OldReceiveViewRepo(private val walletsRepository: WalletsRepository) {

    fun observeSelectedWallet(walletId: String?, asset: Asset?): Flow<Wallet?> =
        walletsRepository.observeAllWallets().asFlow()
            .map { wallets ->
                wallets.firstOrNull { it.id == walletId }
                    ?: asset?.let { wanted -> wallets.firstOrNull { it.assetId == wanted.identifier } }
            }
            .distinctUntilChanged()
}
