package app.swap

import com.jakewharton.rxrelay3.PublishRelay

/** The swap screen's model; payment.RequestHandler kind 2 asks it to refresh through [updates]. */
class SwapPresenter {
    val updates: PublishRelay<Unit> = PublishRelay.create()
}
