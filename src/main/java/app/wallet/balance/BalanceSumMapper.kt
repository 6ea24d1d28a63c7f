/*
 * Reduces a wallet list to one BigDecimal by passing it to sumDecimals with each wallet's fiat
 * balance.
 */
package app.wallet.balance

import app.bundle.sumDecimals
import app.wallet10.Wallet
import java.math.BigDecimal
import io.reactivex.rxjava3.functions.Function
import mn.l_2

object BalanceSumMapper: l_2<List<Wallet>, BigDecimal> {
    override fun apply(t: List<Wallet>): BigDecimal {
        return sumDecimals(t, AvailableFiatBalanceFunction)
    }
}
