package app.history

import app.analytics.AnalyticsHolder
import app.buy.PurchaseRows
import address.AddressType
import app.assets.AssetsInteractor
import app.di2.AppComponent
import app.di2.HistoryMembersInjector
import dagger.internal.Factory
import historydi.HistoryInjector
import activityfilter.activityFilterInteractor
import app.filters.HistoryPlaceholderFactory
import app.transactions.ui.BasicTransactionFormatter
import app.transactions.ui.CryptoTransferTxViewModelMapper
import app.transactions.ui.DetailedTransactionFormatter
import app.transactions.ui.DexTxViewModelMapper
import app.transactions.ui.TransactionItemMapper
import app.transactions.ui.TxViewModelMapper
import app.wallet.balance.SettingsInteractor
import app.wallet.balance.WalletsInteractor
import app.wallet.model3.WalletRef
import io.reactivex.rxjava3.core.Flowable
import io.noone.androidwallet.App

/**
 * The history screen's component (the root's `historyComponent(fragment)`): builds the screen's
 * presenter once, from the fragment's arguments (start wallet, entry point) and the root's
 * pieces: the transactions of the chains whose gateways list them (TRON and its TRC-20 tokens, Solana and its SPL tokens, TON,
 * XDC, Bitcoin Cash, Dogecoin, Bitcoin, Litecoin, XRP, Cardano, the EVM chains and their ERC-20 tokens), the wallets,
 * the assets, the resources and the analytics. Kept in App.componentManager while the screen lives
 * (`register` / `unregister`); the first commit's HistoryMembersInjector sets the fragment's model. Kotlin extensions, so that the root class never depends on the
 * screen.
 */
class HistoryComponent(private val root: AppComponent, fragment: HistoryFragment) : HistoryInjector {

    private val presenter: HistoryPresenter by lazy {
        val args = fragment.requireArguments()
        val walletId = args.getString(HistoryFragment.ARG_WALLET_ID)
        HistoryPresenter(
            AnalyticsHolder(root.analyticsTracker),
            root.historyRows(),
            root.activityFilterInteractor(),
            AssetsInteractor(root.assetsGatewayProvider.get()),
            WalletsInteractor(root.walletsRepositoryProvider.get()),
            root.resourcesRepository,
            HistoryPlaceholderFactory(root.resourcesRepository),
            if (walletId != null) WalletRef.WalletById(walletId) else WalletRef.NoWallet,
            EntryPoint.entries[args.getInt(HistoryFragment.ARG_ENTRY_POINT, EntryPoint.HISTORY.ordinal)],
        )
    }

    /** The first commit's injector hands the presenter to the fragment. */
    private val injector = HistoryMembersInjector().also { it.historyPmProvider = Factory { presenter } }

    override fun inject(historyFragment: HistoryFragment) = injector.inject(historyFragment)
}

/**
 * The History's rows: the transactions of the chains whose gateways list them (TRON and its TRC-20
 * tokens, Solana and its SPL tokens, TON, XDC, Bitcoin Cash, Dogecoin, Bitcoin, Litecoin, XRP,
 * Cardano, the EVM chains and their ERC-20 tokens), the purchases and the exchange orders, newest first.
 */
fun AppComponent.historyRows(): SettingsInteractor =
    SettingsInteractor(
        listOf(
            tronGatewayProvider.get().observeTransactions(),
            tronGatewayProvider.get().observeTokenTransactions(),
            solanaGatewayProvider.get().observeTransactions(),
            solanaGatewayProvider.get().observeTokenTransactions(null),
            tonGatewayProvider.get().observeTransactions(),
            renleLixGatewayProvider.get().getXdcTransactions(),
            bitcoinCashGatewayProvider.get().observeTransactions(AddressType.P2PKH),
            dogeGatewayProvider.get().observeTransactions(),
            bitcoinGatewayProvider.get().observeTransactions(null),
            litecoinGatewayProvider.get().observeTransactions(null),
            rippleGatewayProvider.get().observeTransactions(null),
            cardanoGatewayProvider.get().observeTransactions(),
            evmGatewayProvider.get().observeCoinTransactions(),
            evmGatewayProvider.get().observeTokenTransactions(),
        ),
        txViewModelMapper(),
        // The purchases and the exchange orders, as the first commit's WalletBalanceAggregator lists them beside the
        // transactions (`buyGateway.observeTransactions()`, `cexGateway.observeTransactions()` through RefreshActionHandler
        // kind 9): each through TxViewModelMapper, whose exchange branch makes the row that opens JalvenoTxDetailsPm.
        Flowable.combineLatest(
            PurchaseRows(buyGatewayProvider.get(), resourcesRepository).rows(txViewModelMapper()),
            balanceRepositoryProvider.get().observeOrders().map { orders -> orders.map(txViewModelMapper()::toModel) },
        ) { bought, exchanged -> bought + exchanged },
    )

/** The first commit's history row mapper over its formatters (transfers, swaps, exchange orders, purchases). */
fun AppComponent.txViewModelMapper(): TxViewModelMapper = resourcesRepository.let { resources ->
    TxViewModelMapper(
        DetailedTransactionFormatter(resources),
        CryptoTransferTxViewModelMapper(resources, TransactionItemMapper(resources)),
        DexTxViewModelMapper(resources, TransactionItemMapper(resources)),
        BasicTransactionFormatter(resources),
    )
}

fun AppComponent.historyComponent(fragment: HistoryFragment): HistoryComponent = HistoryComponent(this, fragment)

/** The component made by [factory] for [owner], kept until [unregister]. */
fun <C> AppComponent.register(owner: Any, factory: (AppComponent) -> C): C? =
    App.componentManager.getOrCreate(owner) { factory(this) }

fun AppComponent.unregister(owner: Any) = App.componentManager.release(owner)
