package clock

import app.component3.AppComponent
import app.swap.items.SwapHeaderMapper
import dexswap.DexSwap
import domain.DexExchangeGateway
import fee.format.FeeFormatter
import jalverex.DetailedJalveRex

/**
 * The DEX exchange details screen's module (app.balance3.BalanceLoader makes one for each component, and
 * balance.BalanceCalculator reads it): the DEX pieces the screen's model takes, made over the exchange screen's graph.
 */
class Clock {

    /** The details' rows, with the slippage and max-to-sell settings of a DEX swap. */
    fun provideSlippageStore(parent: AppComponent): DetailedJalveRex {
        val resources = parent.resourcesRepository
        return DetailedJalveRex(FeeFormatter(resources), resources, SwapHeaderMapper(resources))
    }

    /** The DEX swap over the graph's DEX gateway (its swap repository), swap model and swap calculator. */
    fun provideDexSwap(parent: AppComponent): DexSwap =
        DexSwap(parent.swapRepository as DexExchangeGateway, parent.navigationRouter, parent.swapCalculator)
}
