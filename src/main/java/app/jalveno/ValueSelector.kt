/*
 * Picks one value from obj by kind: the Outcome itself, a coin's asset id, a network option's
 * code, a transaction's amount, or, for any other kind, a wallet's id. The wrong type for a kind
 * throws ClassCastException.
 */
package app.jalveno

import app.coins.CoinItem
import app.common.Outcome
import app.network.NetworkOption
import app.alerts.model.TransactionViewModel
import app.wallet10.Wallet

class ValueSelector(val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> obj as Outcome<*>
            1 -> (obj as CoinItem).asset.id
            2 -> (obj as NetworkOption).code
            3 -> {
                val txVM = obj as TransactionViewModel
                txVM.amount
            }
            else -> (obj as Wallet).id
        }
    }
}
