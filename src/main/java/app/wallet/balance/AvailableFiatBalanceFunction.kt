/*
 * Reads a wallet's fiat balance so wallet lists can be summed.
 */
package app.wallet.balance

import app.wallet10.Wallet
import java.math.BigDecimal

internal object AvailableFiatBalanceFunction : Function1<Wallet, BigDecimal> {
    override fun invoke(wallet: Wallet): BigDecimal = wallet.fiatBalance
}
