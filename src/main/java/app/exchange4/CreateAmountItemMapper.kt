/*
 * Maps a converted fiat value to an AmountItem: Crypto when the source wallet is a RippleWallet,
 * Fiat otherwise, both carrying the stored fee result, fee token and rate.
 */
package app.exchange4

import app.alerts2.Fee
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet10.Wallet
import functions.Function
import quotes.AmountItem
import ripple.RippleWallet
import java.math.BigDecimal

class CreateAmountItemMapper(
    val source: Wallet,
    val balance: CalculationResult<FeeAmount>,
    val token: Fee,
    val rate: BigDecimal,
) : Function<BigDecimal, AmountItem> {
    override fun apply(fiat: BigDecimal) = if (source is RippleWallet) AmountItem.Crypto(
        balance,
        token,
        fiat,
        rate,
    ) else AmountItem.Fiat(
        balance,
        token,
        fiat,
        rate,
    )
}
