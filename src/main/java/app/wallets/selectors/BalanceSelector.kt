package app.wallets.selectors

import app.wallet10.Wallet
import java.math.BigDecimal

// Kind 1 (the analytics user properties' has-balance check) reads each wallet's fiat balance, so
// wallets of different coins add up in one currency.
class BalanceSelector(
    private val kind: Int
) : (Any?) -> BigDecimal {

    /** A non-wallet item throws ClassCastException. */
    override fun invoke(item: Any?): BigDecimal {
        return when (kind) {
            else -> (item as Wallet).fiatBalance
        }
    }
}
