package app.wallet3

import app.asset4.Asset
import app.asset4.AssetCategory
import app.wallet10.Wallet
import common.Optional
import domain.WalletProvider
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable

/** The stored wallets as streams for the screens that read one by its id (the XRP deletion's confirm). */
class AssetBalanceRepository(private val walletProvider: WalletProvider) {

    /** The wallet [walletId] and each later change of it. */
    fun observeWallet(walletId: String): Flowable<Optional<Wallet>> =
        walletProvider.observeWallet(walletId).map { Optional(it) }.asFlowable()

    /**
     * One add-assets run: the assets to add ([assets], [addAssets]) and the assets added so far (each step appends to
     * [addedAssets]). [buildBalanceFlow] makes the wallet of each asset to add that the user does not hold yet, coins
     * before their tokens, at the end of the Wallet tab's order (WalletController); with [refreshPending] the new wallets
     * are synced once made. The other flags are kept as the callers set them.
     */
    class AssetBatch {
        val addedAssets: MutableList<Asset> = ArrayList()

        /** The assets to add. */
        val assets: MutableList<Asset> = ArrayList()

        var refreshPending: Boolean = false
        var loaded: Boolean = false
        var stopped: Boolean = false

        /** Adds [more] to the assets to add. */
        fun addAssets(more: List<Asset>) {
            assets.addAll(more)
        }

        /** The wallets made for this batch. */
        fun buildBalanceFlow(): Single<List<Wallet>> {
            val root = App.appComponent
            val repository = root.walletsRepositoryProvider.get()
            val controller = root.walletController()
            val toAdd = assets.distinctBy { it.identifier }.sortedBy { it.category == AssetCategory.TOKEN }
            return repository.observeAllWallets().firstOrError().flatMap { wallets ->
                val held = wallets.map { it.assetId }.toSet()
                Observable.fromIterable(toAdd.filter { it.identifier !in held }.withIndex())
                    .concatMapSingle { (i, asset) -> controller.fetchBalance(asset, wallets.size + i) }
                    .toList()
            }.doOnSuccess { made ->
                addedAssets.addAll(toAdd)
                if (refreshPending && made.isNotEmpty()) repository.syncWallets(made, null)
            }
        }
    }
}

/** The add-assets run under the name its screens' steps construct it by (app.assets.rx.ChangeSetBuilder). */
typealias AssetBatch = AssetBalanceRepository.AssetBatch
