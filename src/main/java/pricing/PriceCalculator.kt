package pricing

import app.asset4.Asset
import app.exchange.jalveno.PriceEntity
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/** Prices a DEX exchange (handed to swap.ExchangeInteractor.createExchange): the chain's swap calculator, app.viewmodel2.SwapCalculator. */
interface PriceCalculator {
    /** The amounts and the fee of a swap of [decimal] from [fromWallet] to [toAsset] at the DEX's [price]. */
    fun calculateWithPrice(decimal: BigDecimal, fromWallet: Wallet, toAsset: Asset, price: PriceEntity): Single<*>
}
