/*
 * Combines new exceptions with an earlier validation result, and yields EmptyState only when both
 * are free of errors.
 */
package app.send

import app.alerts2.ExceptionListState
import app.wallet.error.WalletException
import io.reactivex.rxjava3.functions.Function

internal class MergeValidationErrors(
    private val validationResult: ExceptionListState
) : Function<MutableList<WalletException>, ExceptionListState> {

    override fun apply(exceptions: MutableList<WalletException>): ExceptionListState {
        return if (exceptions.isEmpty() && validationResult is ExceptionListState.EmptyState) {
            ExceptionListState.EmptyState
        } else {
            val exceptionList = if (validationResult is ExceptionListState.ExceptionList) {
                validationResult
            } else {
                null
            }
            // Mutates the incoming list, putting the earlier errors after the new ones.
            exceptionList?.let { exceptions.addAll(it.exceptions) }
            ExceptionListState.ExceptionList(exceptions)
        }
    }
}
