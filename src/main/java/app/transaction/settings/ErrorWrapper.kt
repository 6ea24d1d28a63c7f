/*
 * Turns a Throwable into TaskResult.Failure so that Rx streams can emit errors as values.
 */
package app.transaction.settings

import app.core.TaskResult
import io.reactivex.rxjava3.functions.Function

object ErrorWrapper : Function<Throwable, TaskResult> {

    override fun apply(error: Throwable): TaskResult = TaskResult.Failure(error)
}
