/*
 * Keeps, in order, only wallets whose balance is strictly above zero; zero and negative balances
 * are dropped.
 */
package app.di11

import app.wallet10.Wallet
import app.functions.Function
import java.math.BigDecimal

object PositiveAmountFilter : Function<List<Wallet>, List<Wallet>> {
    override fun apply(wallets: List<Wallet>): List<Wallet> {
        return wallets.filter {
            it.balance > BigDecimal.ZERO
        }
    }
}
