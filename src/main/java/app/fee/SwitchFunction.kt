/*
 * Each kind casts its argument to a fixed type, so a value of the wrong type throws
 * ClassCastException.
 */
package app.fee

import address.TxInput
import app.bundle.ignore
import navigation.applyModalAnimations
import java.math.BigDecimal

// Several single-argument functions, selected by kind.
class SwitchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val txInput = value as TxInput
                // Kind 0 turns a TxInput's value into a BigDecimal, which WalletBalanceMapper2
                // uses to sum entries.
                BigDecimal(txInput.value)
            }
            1 -> {
                val fragment = value as androidx.fragment.app.FragmentTransaction
                // Kind 1 returns the same transaction so a caller can keep chaining it.
                fragment.applyModalAnimations()
                fragment
            }
            else -> {
                // Every other kind, including negative ones, expects an error model and returns
                // Unit.
                val error = value as com.reown.walletkit.client.Wallet.Model.Error
                ignore(error.throwable)
                Unit
            }
        }
    }
}
