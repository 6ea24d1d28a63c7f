package app.component3

import app.exchange.data.DexExchangeGateway
import app.exchange.data.ExchangeRepositoryContract
import app.repository.AssetsRepository
import app.repository.WalletsRepository
import dagger.internal.Factory
import javax.inject.Provider
import swap.FeeSource
import swap.SwapSettings
import swap.SwapViewModel
import app.exchange.data.QuoteEntityMapper
import app.component3.AppComponentImpl.ClockProvider
import app.component3.AppComponentImpl.NavigationProvider
import app.component3.AppComponentImpl.PreferencesProvider
import app.component3.AppComponentImpl.SessionStoreProvider

/**
 * Dagger factory for SwapViewModel; the module argument is not stored, and the wallets, exchange,
 * fee and assets providers are untyped, so each result is cast and a wrong binding fails with
 * ClassCastException.
 */
class ExchangeInteractorFactory(module: QuoteEntityMapper, val walletsRepositoryProvider: SessionStoreProvider, val exchangeRepositoryProvider: NavigationProvider, val dexExchangeGatewayProvider: Provider<DexExchangeGateway>, val exchangeComputeDexFeeUseCaseProvider: Factory<*>, val clockProvider: ClockProvider, val assetsRepositoryProvider: PreferencesProvider) :
    Factory<SwapViewModel> {
    /**
     * Every call builds a new SwapViewModel with a fresh SwapSettings and pulls each dependency
     * from its provider again.
     */
    override fun get() = SwapViewModel(
        walletsRepositoryProvider.get() as WalletsRepository,
        exchangeRepositoryProvider.get() as ExchangeRepositoryContract,
        dexExchangeGatewayProvider.get(),
        SwapSettings(),
        exchangeComputeDexFeeUseCaseProvider.get() as FeeSource,
        clockProvider.component.sendAllAmountCalculator(),
        assetsRepositoryProvider.get() as AssetsRepository)
        }
