package app.swap

import app.exchange3.ProcessingState
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

/** The swap screen's model; payment.RequestHandler kind 2 asks it to refresh through [updates]. */
class SwapPresenter {
    val updates: PublishRelay<Unit> = PublishRelay.create()

    /** The processing rows' confirm and support buttons of the swap sheet (SwapFragment.onConfirmClickListener, onSupportClickListener). */
    val confirmClicks: PublishRelay<Unit> = PublishRelay.create()
    val supportClicks: PublishRelay<Unit> = PublishRelay.create()

    /** Fired when the swap request succeeded; [stateRelay] holds the processing state otherwise (app.fee.FeeViewBinder kind 1). */
    val successEvents: PublishRelay<Unit> = PublishRelay.create()
    val stateRelay: BehaviorRelay<ProcessingState> = BehaviorRelay.createDefault(ProcessingState.IdleState)

    /** An API failure shows its details as the error text. */
    fun mapError(details: String?): ProcessingState = ProcessingState.FailedState.Error(details.orEmpty())
}
