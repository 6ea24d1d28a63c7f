package app.history

import app.analytics.AnalyticsHolder
import app.buy.PurchaseRows
import address.AddressType
import app.assets.AssetsInteractor
import app.di2.AppComponent
import activityfilter.activityFilterInteractor
import app.filters.HistoryPlaceholderFactory
import app.wallet.balance.SettingsInteractor
import app.wallet.balance.WalletsInteractor
import app.wallet.model3.WalletRef
import io.noone.androidwallet.App

/**
 * The history screen's component (the root's `historyComponent(fragment)`): builds the screen's
 * presenter once, from the fragment's arguments (start wallet, entry point) and the root's
 * pieces: the transactions of the chains whose gateways list them (TRON and its TRC-20 tokens, Solana and its SPL tokens, TON,
 * XDC, Bitcoin Cash, Dogecoin, Bitcoin, Litecoin, XRP, Cardano, the EVM chains and their ERC-20 tokens), the wallets,
 * the assets, the resources and the analytics. Kept in App.componentManager while the screen lives
 * (`register` / `unregister`). Kotlin extensions, so that the root class never depends on the
 * screen.
 */
class HistoryComponent(private val root: AppComponent, fragment: HistoryFragment) {

    private val presenter: HistoryPresenter by lazy {
        val args = fragment.requireArguments()
        val walletId = args.getString(HistoryFragment.ARG_WALLET_ID)
        HistoryPresenter(
            AnalyticsHolder(root.analyticsTracker),
            SettingsInteractor(
                listOf(
                    root.tronGatewayProvider.get().observeTransactions(),
                    root.tronGatewayProvider.get().observeTokenTransactions(),
                    root.solanaGatewayProvider.get().observeTransactions(),
                    root.solanaGatewayProvider.get().observeTokenTransactions(null),
                    root.tonGatewayProvider.get().observeTransactions(),
                    root.renleLixGatewayProvider.get().getXdcTransactions(),
                    root.bitcoinCashGatewayProvider.get().observeTransactions(AddressType.P2PKH),
                    root.dogeGatewayProvider.get().observeTransactions(),
                    root.bitcoinGatewayProvider.get().observeTransactions(null),
                    root.litecoinGatewayProvider.get().observeTransactions(null),
                    root.rippleGatewayProvider.get().observeTransactions(null),
                    root.cardanoGatewayProvider.get().observeTransactions(),
                    root.evmGatewayProvider.get().observeCoinTransactions(),
                    root.evmGatewayProvider.get().observeTokenTransactions(),
                ),
                root.resourcesRepository,
                PurchaseRows(root.buyGatewayProvider.get(), root.resourcesRepository).rows(),
            ),
            root.activityFilterInteractor(),
            AssetsInteractor(root.assetsGatewayProvider.get()),
            WalletsInteractor(root.walletsRepositoryProvider.get()),
            root.resourcesRepository,
            HistoryPlaceholderFactory(root.resourcesRepository),
            if (walletId != null) WalletRef.WalletById(walletId) else WalletRef.NoWallet,
            EntryPoint.entries[args.getInt(HistoryFragment.ARG_ENTRY_POINT, EntryPoint.HISTORY.ordinal)],
        )
    }

    fun inject(fragment: HistoryFragment) {
        fragment.historyPm = presenter
    }
}

fun AppComponent.historyComponent(fragment: HistoryFragment): HistoryComponent = HistoryComponent(this, fragment)

/** The component made by [factory] for [owner], kept until [unregister]. */
fun <C> AppComponent.register(owner: Any, factory: (AppComponent) -> C): C? =
    App.componentManager.getOrCreate(owner) { factory(this) }

fun AppComponent.unregister(owner: Any) = App.componentManager.release(owner)
