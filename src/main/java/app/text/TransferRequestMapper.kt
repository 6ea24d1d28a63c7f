/*
 * Discards the incoming result and always returns a success wrapping the transaction given at
 * construction.
 */
package app.text

import app.transfer.Transaction
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

internal class TransferRequestMapper(
    private val request: Transaction
) : Function<EvmResult<*>, EvmResult<*>> {
    override fun apply(it: EvmResult<*>): EvmResult<*> {
        return EvmResult.EvmSuccess(request)
    }
}
