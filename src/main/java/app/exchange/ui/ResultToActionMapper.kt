/*
 * Turns a balance load result into a paste event: a success becomes a wallet balance paste, and
 * any other result becomes no event.
 */
package app.exchange.ui

import java.math.BigDecimal as Balance
import common.LoadResult as FeeResult
import io.reactivex.rxjava3.functions.Function
import app.exchange3.PasteEvent

class ResultToActionMapper<T : Any, R : Any> : Function<T, R> {
    override fun apply(value: T): R {
        val result = value as FeeResult

        val isSuccess = result is FeeResult.Success

        // The success value is cast to BigDecimal.
        return (if (isSuccess) PasteEvent.WalletBalancePaste((result as FeeResult.Success).value as Balance) else PasteEvent.NoneEvent) as R
    }

    companion object {
        val INSTANCE: ResultToActionMapper<Any, Any> = ResultToActionMapper<Any, Any>()
    }
}
