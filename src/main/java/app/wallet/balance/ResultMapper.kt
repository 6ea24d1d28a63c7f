/*
 * The kind picks the behavior: 0 unwraps an Optional to its TransactionDetails, any other kind
 * ignores the input and returns an empty list.
 */
package app.wallet.balance

import app.util.Optional
import io.reactivex.rxjava3.functions.Function
import wallet.bitcoin2.TransactionDetails

internal class ResultMapper(
    private val kind: Int,
) : Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        // Throws if the Optional holds no value.
        0 -> (o as Optional<*>).value!! as TransactionDetails
        else -> emptyList<TransactionDetails>()
    }

    companion object {
        @JvmField val unwrapper = ResultMapper(0)
        @JvmField val errorSuppressor = ResultMapper(1)
    }
}
