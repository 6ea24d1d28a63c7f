package app.erc20.send

import com.jakewharton.rxrelay3.PublishRelay

/** A screen's model whose taps go out as events (app.erc20.send.MultiFunctionAdapter kind 2 forwards one per tap). */
class ScreenModel {
    /** The screen's one-off events, one per forwarded tap. */
    val events: PublishRelay<Unit> = PublishRelay.create()
}
