/*
 * Holds the available and unavailable balances, a fiat change percentage and a has-changes flag.
 */
package app.balance

import app.alerts2.FiatPercentage

class WalletBalances(
    val available: BalanceModel,
    val unavailable: BalanceModel,
    val balanceChanges: FiatPercentage,
    val hasChanges: Boolean
)
