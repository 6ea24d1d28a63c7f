package rxsupport

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function

/** Small Rx steps of tx.WalletTransactionHelper. */
object RxFunctions {
    /** Completion that does nothing (a subscription that needs no end step). */
    @JvmField
    val NO_OP: Action = Action { }

    /** Gives [value] whatever it is applied to: an error replaced by a fixed fallback. */
    class ConstantFunction<T : Any>(private val value: T) : Function<Any, T> {
        override fun apply(ignored: Any): T = value
    }
}
