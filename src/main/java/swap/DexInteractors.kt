package swap

import app.asset4.Asset
import app.fee4.CalculationResult
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import pricing.PriceCalculator

// The DEX exchange details model's (app.balance3.ExchangeDetailsDexPm's) interactors, with the members it calls.

/** Creates the DEX exchange the user confirmed. */
interface ExchangeInteractor {
    /** Swaps [amount] of [fromWallet]'s coin for [toAsset], accepting [slippage] (percent), priced by [priceCalculator]. */
    fun createExchange(
        fromWallet: Wallet,
        toAsset: Asset,
        amount: BigDecimal,
        slippage: Float,
        priceCalculator: PriceCalculator
    ): Single<CalculationResult<*>>
}

/** Approves the token a DEX swap spends; the model calls no member yet. */
interface ApproveInteractor

/** The DEX quotes; the model calls no member yet (the graph hands out swap.StateHolder). */
interface QuoteInteractor

/** The quote's timer; the model calls no member yet. */
interface TimerInteractor
