/*
 * Checks a typed slippage string and turns it into a Single of TaskResult. A parsed value below
 * 0.1 or above 50 becomes a ValidationException tagged min_slippage or max_slippage, and
 * ResultWrapper folds that into a Failure. Any other input is pushed to the store's slippageRelay,
 * and the Single then yields Success.
 */
package app.transaction.settings

import app.core.Optional
import app.core.TaskResult
import app.number.DecimalParser
import app.validation.ValidationException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SlippageValidator(val presenter: SlippageController) : Function<String, Single<TaskResult>> {

    override fun apply(input: String): Single<TaskResult> {
        val store = presenter.ratioStore
        val value = DecimalParser.parse(input)
        val slippage = Optional(value)
        // Slippage has to lie between 0.1 and 50; a value that cannot be parsed is stored as empty.
        val completable = if (slippage.isPresent && value!!.toDouble() < 0.1) {
            Completable.error(ValidationException(listOf("min_slippage")))
        } else if (slippage.isPresent && value!!.toDouble() > 50.0) {
            Completable.error(ValidationException(listOf("max_slippage")))
        } else {
            // The relay is written only on this branch, so an out-of-range value leaves the
            // previous slippage in the store.
            store.slippageRelay.accept(slippage)
            Completable.complete()
        }
        return completable
            .toSingle<TaskResult> { TaskResult.Success }
            .onErrorReturn(ResultWrapper())
    }
}
