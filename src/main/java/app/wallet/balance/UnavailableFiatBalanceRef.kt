/*
 * Function object that reads a wallet's unavailableFiatBalance, passed by BalanceSumMapper2 to
 * sumDecimals.
 */
package app.wallet.balance

import app.wallet10.Wallet
import java.math.BigDecimal

object UnavailableFiatBalanceRef : (Wallet) -> BigDecimal {
    override fun invoke(wallet: Wallet): BigDecimal = wallet.unavailableFiatBalance
}
