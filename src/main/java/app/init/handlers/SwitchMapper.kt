/*
 * Maps one input per variant: 0 logs a WalletKit error and returns Unit, 1 turns a
 * StackTraceElement into text, 2 runs a String through keepDigitsAndDot, and any other value reads
 * a lovelace quantity from an Output.
 */
package app.init.handlers

import app.ada.AdaAddress.Transaction.Output
import app.bundle.keepDigitsAndDot
import com.reown.walletkit.client.Wallet
import java.math.BigInteger
import timber.log.Timber

class SwitchMapper(
    val variant: Int
) : (Any?) -> Any? {
    /**
     * The casts are not checked against variant, so an input of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (this.variant) {
            0 -> {
                Timber.e((input as Wallet.Model.Error).throwable, "WalletKit initialize error")
                return Unit
            }
            1 -> return (input as StackTraceElement).toString()
            2 -> return keepDigitsAndDot(input as String)
            else -> {
                // Quantity of the first "lovelace" amount, or zero when there is none
                val amount = (input as Output).value.firstOrNull { it.unit == "lovelace" }
                return if (amount != null) amount.quantity else BigInteger.ZERO
            }
        }
    }
}
