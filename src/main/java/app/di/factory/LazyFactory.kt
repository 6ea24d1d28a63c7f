package app.di.factory

import app.di.module.ScreenModule
import app.domain.interactors.PriceAlertState
import app.home.BalanceViewModel
import javax.inject.Provider
import resources.ResourcesRepository

/**
 * The calendar filter's model (app.home.FilterCalendarPm) over the texts [walletProvider] and the filter state
 * [ratesProvider] give, as app.jalveno.SupplierDispatch kind 4 builds its injector; a new one on every get.
 */
class LazyFactory(
    private val module: ScreenModule,
    private val walletProvider: Provider<*>,
    private val ratesProvider: Provider<*>,
) : Provider<BalanceViewModel> {
    override fun get(): BalanceViewModel =
        BalanceViewModel(walletProvider.get() as ResourcesRepository, ratesProvider.get() as PriceAlertState)
}
