package app.di11

import app.currency.holders.FiatCurrencyHolder
import app.dashboard.adapters.StatisticMapper
import app.di2.AppComponent
import app.di2.CryptoUtils
import app.gateway.BalanceRepository
import app.gateway.CexOrderGateway
import app.gateway.ListProvider
import app.mapper.OrderMapper
import app.mappers.DataMappers
import coins.api.CoinsApi
import exchange.api.ExchangeOrderService
import storage.AppStorage
import throwables.ThrowableSuppressor
import app.history.txViewModelMapper
import app.sendlimit.GetSendDailyLimit
import app.wallet.balance.WalletBalanceAggregator
import app.wallet.sync.BalanceSyncDependencies
import app.wallet.sync.DailyLimitsProvider
import app.wallet.sync.TxHistoryHolder
import io.noone.androidwallet.App

/**
 * The statistics screen's component (StatisticsFragment keeps it in App.componentStore while the screen lives): one
 * StatisticsPresenter, made as the first commit's app.wallet.di.WalletsStatisticsProvider makes it (the same eight
 * arguments in its order), from the root component's pieces.
 */
class StatisticsComponentFactory : () -> StatisticsComponent {
    override fun invoke(): StatisticsComponent = StatisticsComponent(App.appComponent)
}

class StatisticsComponent(private val root: AppComponent) {

    private val presenter: StatisticsPresenter by lazy {
        val sendLimits = root.sendLimitGatewayProvider.get()
        val fiatCurrencies = root.fiatCurrencyGatewayProvider.get()
        val db = root.appDatabaseProvider.get()
        // The exchange orders, as the first commit's ListProvider makes their gateway (app.di2.navigationViewModel does so too).
        val cexOrders = ListProvider({ db.credentialDao }, { DataMappers(CryptoUtils(), AppStorage()) }, { OrderMapper(AppStorage()) },
            { db.centralizedExchangeDao }, { root.retrofitProvider.get().create(ExchangeOrderService::class.java) }, { db.assetDao }).get() as CexOrderGateway
        StatisticsPresenter(
            root.analytics,
            root.getAllWalletsUseCaseProvider.get(),
            // The chart's balance history of a period, over the backend's balance changes and the stored rates.
            BalanceSyncDependencies(
                BalanceRepository(db.credentialDao, root.retrofitProvider.get().create(CoinsApi::class.java), ThrowableSuppressor(), fiatCurrencies),
                root.resourcesRepository, fiatCurrencies,
            ),
            FiatCurrencyHolder(fiatCurrencies),
            GetSendDailyLimit(sendLimits),
            DailyLimitsProvider(sendLimits),
            // The transactions of every chain, which the sent and received totals are summed from.
            TxHistoryHolder(
                WalletBalanceAggregator(
                    root.bitcoinGatewayProvider.get(), root.dogeGatewayProvider.get(), root.cardanoGatewayProvider.get().client,
                    root.litecoinGatewayProvider.get(), root.renleLixGatewayProvider.get(), root.bitcoinCashGatewayProvider.get(),
                    root.txViewModelMapper(), cexOrders, root.evmGatewayProvider.get(),
                    root.tronGatewayProvider.get(), root.solanaGatewayProvider.get(), root.buyGatewayProvider.get(),
                    root.rippleGatewayProvider.get(), root.tonGatewayProvider.get(), root.dataStoreGatewayProvider.get(),
                )
            ),
            StatisticMapper(root.resourcesRepository),
        )
    }

    fun inject(fragment: StatisticsFragment) {
        fragment.pm = presenter
    }
}
