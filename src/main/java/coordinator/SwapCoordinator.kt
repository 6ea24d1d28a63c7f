package coordinator

import app.asset4.Asset
import app.balance.BalanceRepository
import app.swap.items.ItemStore
import balance.BalanceSource
import catalog.AssetCategory
import io.reactivex.rxjava3.core.Observable
import sending.SendProcessor
import swap.SwapViewModel
import walletstore.WalletRepository

/**
 * Where the exchange form's first selection comes from (app.di.injector.ComponentInjector): the account's wallets from the
 * key store and the exchange's assets from the balances, the last loaded kept in [itemStore].
 */
class SwapCoordinator(
    val wallets: BalanceSource,
    val cache: WalletRepository,
    val swapViewModel: SwapViewModel,
    val itemStore: ItemStore,
    val balances: BalanceRepository,
) : SendProcessor {
    override val walletStore: SendProcessor.WalletStore get() = wallets

    override val assetSource: SendProcessor.AssetSource = object : SendProcessor.AssetSource {
        override fun assetsOf(kind: AssetCategory.Kind): Observable<List<Asset>> = when (kind) {
            AssetCategory.Kind.EXCHANGE -> balances.loadAssets().toObservable().doOnNext { itemStore.items.accept(it) }
        }
    }
}
