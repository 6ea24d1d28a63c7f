package handlers

import app.exchange.ui.ConvertedAmountInput
import app.exchange.ui.SendViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Converts a typed amount for its owner's screen; [kind] picks the owner.
 * Kind 9 (the send model): the amount of the send wallet's coin, priced in fiat, divided by the
 * price of the asset to get, so the screen shows about how much of that asset the amount is
 * worth. "0" while a wallet, an asset, a price or a parsable amount is missing.
 */
class AmountConverter(private val target: Any, private val kind: Int) : Function<Any, Observable<String>> {
    override fun apply(value: Any): Observable<String> =
        when (kind) {
            9 -> {
                val input = value as ConvertedAmountInput
                val wallet = input.sendWallet.value
                val asset = input.getAsset.value
                val amount = input.amountInput.text().toBigDecimalOrNull()
                val toPrice = asset?.price?.value?.price
                if (wallet == null || asset == null || amount == null || toPrice == null || toPrice.signum() == 0) {
                    Observable.just("0")
                } else {
                    (target as SendViewModel).walletRepository.observePrice(wallet.assetId()).toObservable()
                        .map { fromPrice ->
                            val price = fromPrice.value?.price
                            if (price == null) {
                                "0"
                            } else {
                                amount.multiply(price)
                                    .divide(toPrice, asset.asset.decimals, RoundingMode.DOWN)
                                    .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                                    .toPlainString()
                            }
                        }
                }
            }
            else -> throw IllegalArgumentException("AmountConverter: unknown kind $kind")
        }
}
