/*
 * Wraps a Throwable in TaskResult.Failure; SlippageValidator creates a new one on each call to
 * recover its errors.
 */
package app.transaction.settings

import app.core.TaskResult
import io.reactivex.rxjava3.functions.Function

class ResultWrapper : Function<Throwable, TaskResult> {

    override fun apply(error: Throwable): TaskResult = TaskResult.Failure(error)
}
