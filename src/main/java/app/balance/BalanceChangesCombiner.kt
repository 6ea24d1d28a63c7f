/*
 * Combines four values, the available and unavailable balances, the fiat change figure and the
 * has-changes flag, into one WalletBalances, field for field.
 */
package app.balance

import app.alerts2.FiatPercentage
import io.reactivex.rxjava3.functions.Function4

object BalanceChangesCombiner : Function4<BalanceModel, BalanceModel, FiatPercentage, Boolean, WalletBalances> {
    override fun apply(
        available: BalanceModel,
        unavailable: BalanceModel,
        balanceChanges: FiatPercentage,
        hasChanges: Boolean
    ): WalletBalances = WalletBalances(available, unavailable, balanceChanges, hasChanges)
}
