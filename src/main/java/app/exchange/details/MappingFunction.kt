/*
 * Picks a conversion by kind: 0 takes a list's first Wallet, 1 an AlertEvent's value, and any
 * other kind strips spaces.
 */
package app.exchange.details

import app.alerts2.AlertEvent
import app.wallet10.Wallet

class MappingFunction(private val kind: Int) : (Any) -> Any {

    override fun invoke(it: Any): Any = when (kind) {
        0 -> (it as List<*>).first() as Wallet
        1 -> (it as AlertEvent).value
        else -> (it as String).replace(" ", "")
    }

}
