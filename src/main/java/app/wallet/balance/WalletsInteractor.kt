package app.wallet.balance

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import wallets.WalletsRepository

/** The wallets of every chain, for the history's wallet filter. */
class WalletsInteractor(private val repository: WalletsRepository) {

    fun wallets(): Flowable<List<Wallet>> = repository.observeAllWallets()
}
