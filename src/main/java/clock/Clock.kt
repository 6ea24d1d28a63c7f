package clock

import app.component3.AppComponent
import app.swap.items.SwapHeaderMapper
import swap.SwapService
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

    /** The DEX swap: the graph's exchange interactor (swap.SwapService), pricing with the graph's swap calculator. */
    fun provideDexSwap(parent: AppComponent): SwapService =
        (parent.exchangeInteractor as SwapService).apply { calculator = parent.swapCalculator }
}
