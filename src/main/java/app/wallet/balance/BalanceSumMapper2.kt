/*
 * Wraps the imported sumDecimals helper as an RxJava Function over wallet lists, with
 * UnavailableFiatBalanceRef supplying each wallet's value.
 */
package app.wallet.balance

import app.bundle.sumDecimals as sumMapped
import app.wallet10.Wallet
import java.math.BigDecimal

object BalanceSumMapper2 : io.reactivex.rxjava3.functions.Function<List<Wallet>, BigDecimal> {
    override fun apply(wallets: List<Wallet>): BigDecimal {
        return sumMapped(wallets, UnavailableFiatBalanceRef)
    }
}
