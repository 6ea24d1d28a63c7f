package operationflow

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import common.Optional
import operations.BroadcastOperation
import operations.OperationResult
import operations.PendingOperation
import operations.SignedOperation

/**
 * The results an operation screen shows (app.cylevan.CompositeHandler kind 7 puts them here): the signed, broadcast
 * and pending results, the one shown now ([current]: the latest stage reached) and a signal on each change.
 */
class OperationMessages {
    val signed: BehaviorRelay<Optional<SignedOperation>> = BehaviorRelay.createDefault(Optional(null))
    val broadcasts: BehaviorRelay<Optional<BroadcastOperation>> = BehaviorRelay.createDefault(Optional(null))
    val pending: BehaviorRelay<Optional<PendingOperation>> = BehaviorRelay.createDefault(Optional(null))
    val current: BehaviorRelay<Optional<OperationResult>> = BehaviorRelay.createDefault(Optional(null))
    val changes: PublishRelay<Unit> = PublishRelay.create()

    /** Shows the furthest stage reached: pending, else broadcast, else signed. */
    fun update() {
        current.accept(Optional(pending.value?.value ?: broadcasts.value?.value ?: signed.value?.value))
    }

    fun notifyChanged() = changes.accept(Unit)

    fun showPending(operation: PendingOperation) {
        pending.accept(Optional(operation))
        update()
        notifyChanged()
    }
}
