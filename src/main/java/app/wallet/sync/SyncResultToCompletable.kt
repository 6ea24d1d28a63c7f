/*
 * Converts a fee state into a Completable: success completes, and failure errors with the state's
 * error or a new ApiException2 when none is set.
 */
package app.wallet.sync

import app.errors.ApiException as ApiException2
import fees.FeeState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

object SyncResultToCompletable : Function<FeeState, Completable> {
    override fun apply(result: FeeState): Completable {
        return if (result.success) {
            Completable.complete()
        } else {
            Completable.error(
                result.error ?: ApiException2()
            )
        }
    }
}
