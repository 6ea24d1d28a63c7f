/*
 * Builds a StatisticsPresenter each time get is called. It takes one value from each injected
 * provider and casts it to the presenter's matching parameter type. The preset repository's value
 * is cast to StatisticsLimitTracker, and its nested analytics object is what gets passed on. If a
 * provider yields the wrong type, the cast throws ClassCastException inside get.
 */
package app.wallet.di

import app.analytics.StatisticsLimitTracker
import dagger.internal.Factory
import app.di4.DaoParserProvider
import app.di4.SettingsDaoFactory
import app.di4.SwapDaoFactory
import app.di11.StatisticsPresenter
import app.dashboard.adapters.StatisticMapper
import app.currency.holders.FiatCurrencyStateHolder
import app.meta.NavigatorHolder
import app.data.PresetRepository
import app.sendlimit.GetSendDailyLimit
import app.data.SolanaDataGateway
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.sync.BalanceSyncDependencies
import app.wallet.sync.DailyLimitsProvider
import app.wallet.sync.SyncDependencyProvider
import app.wallet.sync.TxHistoryHolder

class WalletsStatisticsProvider(
    private val moduleOwner: NavigatorHolder,
    private val walletsProvider: PresetRepository,
    private val walletControllerProvider: Factory<*>,
    private val currencyProvider: SyncDependencyProvider,
    private val cryptoProvider: SolanaDataGateway,
    private val walletListProvider: SettingsDaoFactory,
    private val assetProvider: SwapDaoFactory,
    private val settingsProvider: DaoParserProvider,
    private val statisticMapperProvider: Factory<*>,
) : Factory<StatisticsPresenter> {

    override fun get(): StatisticsPresenter {
        // The argument order is fixed by the StatisticsPresenter constructor. Each cast ties a
        // provider to one slot, for example the Solana gateway's value to FiatCurrencyStateHolder,
        // so swapping two providers breaks that cast at runtime rather than at compile time.
        return StatisticsPresenter(
            (walletsProvider.get() as StatisticsLimitTracker).analytics.analytics,
            walletControllerProvider.get() as GetAllWalletsUseCase,
            currencyProvider.get() as BalanceSyncDependencies,
            cryptoProvider.get() as FiatCurrencyStateHolder,
            walletListProvider.get() as GetSendDailyLimit,
            assetProvider.get() as DailyLimitsProvider,
            settingsProvider.get() as TxHistoryHolder,
            statisticMapperProvider.get() as StatisticMapper,
        )
    }
}
