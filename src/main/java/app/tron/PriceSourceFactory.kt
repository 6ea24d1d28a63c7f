package app.tron

import app.balance.BalanceRepository
import app.di.Factory
import app.modules.OrderBookModule
import app.price.PriceSource
import app.settings.Settings
import javax.inject.Provider

/**
 * The order-book feature's price source binding (app.component.FeatureComponentImpl): the module builds it from the
 * balance repository and the settings the two providers give.
 */
class PriceSourceFactory(
    private val module: OrderBookModule,
    private val balanceRepositoryProvider: Provider<*>,
    private val settingsProvider: Provider<*>,
) : Factory<PriceSource> {
    override fun get(): PriceSource = module.providePriceSource(
        balanceRepositoryProvider.get() as BalanceRepository,
        settingsProvider.get() as Settings?,
    )
}
