package app.component3

import app.exchange.data.DexExchangeGateway
import app.exchange.data.QuoteEntityMapper
import dagger.internal.Factory
import javax.inject.Provider
import swap.SwapService
import swap.SwapViewModel

/**
 * Factory for SwapService; module is kept but not used to build it.
 */
class ExchangeUseCaseFactory(val module: QuoteEntityMapper, val dexExchangeGatewayProvider: Provider<DexExchangeGateway>, val exchangeViewModelProvider: Provider<SwapViewModel>) : Factory<SwapService> {
    /**
     * Each call asks the view model provider again, so the service shares a view model only if
     * that provider scopes it.
     */
    override fun get() = SwapService(
        dexExchangeGatewayProvider.get(),
        exchangeViewModelProvider.get())
        }
