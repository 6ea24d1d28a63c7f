/*
 * Reads an output's lovelace quantity: the first value entry whose unit is "lovelace", or zero
 * when there is none.
 */
package app.wallet.ada

import app.ada.AdaAddress
import java.math.BigInteger

class LovelaceAmountReader :  (AdaAddress.Transaction.Output) -> BigInteger {
    override fun invoke(it: AdaAddress.Transaction.Output): BigInteger {
        return it.value.firstOrNull { it.unit == "lovelace" }?.quantity ?: BigInteger.ZERO
    }
}
