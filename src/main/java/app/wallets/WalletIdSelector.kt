/*
 * Maps a BalanceModel to the string held in its formattedValue property.
 */
package app.wallets

import app.balance.BalanceModel
import functions.Function

object WalletIdSelector : Function<BalanceModel, String> {
    override fun apply(balance: BalanceModel): String {
        return balance.formattedValue
    }
}
