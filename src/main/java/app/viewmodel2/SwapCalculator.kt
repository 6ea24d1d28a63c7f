package app.viewmodel2

import app.asset4.Asset
import app.exchange.jalveno.PriceEntity
import app.exchange.jalveno.QuoteEntity
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import repository.AssetsRepository
import java.math.BigDecimal

/**
 * The DEX swap's amounts for a source wallet (implemented per chain family: swap.EthSwapQuoteProvider): what a price or
 * a quote gives in the asset received, its rate and fiat value, and the network fee, priced through [assetPriceRepository].
 */
abstract class SwapCalculator(val assetPriceRepository: AssetsRepository) : usecases.FeeUseCase, pricing.PriceCalculator {

    /** The amounts of a swap of [decimal] from [fromWallet] to [toAsset] at [price] (swap.SwapLegBuilder's result). */
    abstract override fun calculateWithPrice(decimal: BigDecimal, fromWallet: Wallet, toAsset: Asset, price: PriceEntity): Single<*>

    /** The amounts of a fixed [quote] for [sendInputAmount] (swap.SwapQuoteBuilder's result). */
    abstract fun calculateWithQuote(sendInputAmount: BigDecimal, fromWallet: Wallet, toAsset: Asset, quote: QuoteEntity): Single<*>

    /** The approve transaction [approve] for [amount] of [fromWallet]'s token, with its network fee (app.exchange.jalveno.ApproveAmountEntity in an EvmResult). */
    abstract fun calculateApprove(approve: app.exchange.jalveno.ApproveEntity, amount: BigDecimal, fromWallet: Wallet): Single<*>
}
