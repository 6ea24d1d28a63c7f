package operationflow

import app.base.BasePresenter
import app.cylevan.CompositeHandler
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import operations.OperationResult
import timber.log.Timber

/**
 * A screen that runs one operation (sign, send): [proceed] runs it while [inProgress] is set, and its result goes to
 * [messages] (app.cylevan.CompositeHandler kind 7); app.cylevan.ActionHandler kind 5 sets the flag and proceeds.
 */
open class OperationViewModel(private val operation: Single<Optional<OperationResult>>) : BasePresenter() {
    val inProgress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val messages = OperationMessages()
    var subscription: Disposable? = null

    fun proceed() {
        subscription?.dispose()
        subscription = operation
            .doFinally { inProgress.accept(false) }
            .subscribe(CompositeHandler(this, 7)) { Timber.e(it) }
    }
}
