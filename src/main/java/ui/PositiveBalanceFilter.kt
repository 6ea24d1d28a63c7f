/*
 * Returns a new list of the wallets with balance above zero, in input order; zero balances are
 * dropped.
 */
package ui

import io.reactivex.rxjava3.functions.Function as l_2
import app.wallet10.Wallet
import java.math.BigDecimal
import java.util.ArrayList

internal object PositiveBalanceFilter : l_2<List<Wallet>, List<Wallet>> {
    override fun apply(t: List<Wallet>): List<Wallet> = ArrayList<Wallet>().apply {
        t.forEach {
            if (it.balance > BigDecimal.ZERO) add(it)
        }
    }
}
