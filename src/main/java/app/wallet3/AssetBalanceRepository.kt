package app.wallet3

import app.asset4.Asset
import app.wallet10.Wallet
import common.Optional
import domain.WalletProvider
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable

/** The stored wallets as streams for the screens that read one by its id (the XRP deletion's confirm). */
class AssetBalanceRepository(private val walletProvider: WalletProvider) {

    /** The wallet [walletId] and each later change of it. */
    fun observeWallet(walletId: String): Flowable<Optional<Wallet>> =
        walletProvider.observeWallet(walletId).map { Optional(it) }.asFlowable()

    /** The assets added so far by one add-assets run; each step appends to it. */
    class AssetBatch {
        val addedAssets: MutableList<Asset> = ArrayList()
    }
}
