package app.transfer.ui

import app.send.TransferRepository
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The transfer fee screen's view model: holds what the screen shows ([view]) and publishes each change on
 * [viewRelay]. app.wallet.litecoin.LtcSyncFunctions kind 10 hands it a failed fee load.
 */
class FeeViewModel {
    /** What the screen shows: the error of the last fee load, if any, and whether it may be retried. */
    data class ViewState(val error: Throwable? = null, val retry: Boolean = false)

    val viewRelay: BehaviorRelay<ViewState> = BehaviorRelay.createDefault(ViewState())

    val view: ViewState get() = viewRelay.value!!

    /** The transfers' repository the fee is estimated with (LtcSyncLambdas kind 4). */
    lateinit var transferRepository: TransferRepository

    /** Publishes [current] showing [error], retryable or not; [mask] is the decompiled call form's default mask. */
    fun handleError(current: ViewState, error: Throwable, retry: Boolean, mask: Int) {
        viewRelay.accept(current.copy(error = error, retry = retry))
    }
}
