package coordinator

import app.asset4.Asset
import app.balance.BalanceRepository
import app.swap.items.ItemStore
import catalog.AssetCategory
import io.reactivex.rxjava3.core.Observable
import repository.OperationPresetRepository
import sending.SendProcessor
import swap.SwapViewModel
import walletstore.WalletRepository

/**
 * Where the exchange form's first selection comes from (app.di.injector.ComponentInjector): the wallet picked to send from
 * and the account's wallets from the swap model, the exchange's assets from the balances.
 */
class SwapCoordinator(
    keyStore: OperationPresetRepository,
    cache: WalletRepository,
    val swapViewModel: SwapViewModel,
    itemStore: ItemStore,
    val balances: BalanceRepository,
) : SendProcessor {
    override val walletStore: SendProcessor.WalletStore = object : SendProcessor.WalletStore {
        override fun sendWalletUpdates() = swapViewModel.observeSendWallet()
        override fun walletUpdates() = swapViewModel.walletsRepository.observeAllWallets().toObservable()
    }

    override val assetSource: SendProcessor.AssetSource = object : SendProcessor.AssetSource {
        override fun assetsOf(kind: AssetCategory.Kind): Observable<List<Asset>> = when (kind) {
            AssetCategory.Kind.EXCHANGE -> balances.loadAssets().toObservable()
        }
    }
}
