package app.callbacks

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer
import wallets.WalletsRepository

/**
 * Syncs the wallets it receives now: the wallets a live event of the socket names.
 */
class StoreConsumer(private val walletsRepository: WalletsRepository) : Consumer<List<Wallet>> {
    override fun accept(wallets: List<Wallet>) {
        walletsRepository.syncWallets(wallets, null)
    }
}
