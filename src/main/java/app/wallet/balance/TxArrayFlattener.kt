/*
 * Joins an array of lists into one list, keeping order.
 */
package app.wallet.balance

import io.reactivex.rxjava3.functions.Function
import mn.l_2

object TxArrayFlattener : l_2<Array<Any>, Any> {
    override fun apply(txs: Array<Any>): Any =
        txs.map { it as List<*> }.flatten()
}
