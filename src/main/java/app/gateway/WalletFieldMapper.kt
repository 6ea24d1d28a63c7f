/*
 * Function chosen by kind: 0 gives a Wallet's balance, 1 a string kept to digits and dots, any
 * other kind fiatBalance.
 */
package app.gateway

import app.bundle.keepDigitsAndDot
import app.wallet10.Wallet

internal class WalletFieldMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Wallet).balance
        1 -> keepDigitsAndDot(p1 as String)
        else -> (p1 as Wallet).fiatBalance
    }
}
