/*
 * Converts an EvmResult into a Single: a success is posted to the owner's key store as a
 * transaction receipt, and a failure is handed to ignore and re-emitted as a failure.
 */
package app.wallet.balance

import app.bundle.ignore
import result.EvmResult
import app.transfer.Transaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class BalanceResultMapper(
    private val owner: ModuleRegistry
) : Function<EvmResult<*>, Single<Any>> {
    override fun apply(result: EvmResult<*>): Single<Any> {
        return when (result) {
            is EvmResult.EvmSuccess -> {
                // The cast means a success holding anything other than a Transaction throws
                // ClassCastException.
                owner.keyStore.postReceipt(result.value as Transaction)
            }

            is EvmResult.EvmFailure -> {
                ignore(result.error)
                Single.just(EvmResult.EvmFailure<Any>(result.error))
            }
        }
    }
}
