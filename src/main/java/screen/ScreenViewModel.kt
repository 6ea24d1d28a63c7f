package screen

import app.base.BasePresenter
import app.state.ScreenState
import com.jakewharton.rxrelay3.PublishRelay
import me.dmdev.rxpm.state

/**
 * A screen that loads and then hands on to another: [state] is what it shows (app.cylevan.CompositeHandler kind 14);
 * a screen to open goes out on [openScreen], then [closeEvent] and [finishEvent] fire (app.cylevan.DelegatingHandler kind 9).
 */
open class ScreenViewModel : BasePresenter() {
    val state = state<ScreenState>()
    val openScreen: PublishRelay<Any> = PublishRelay.create()
    val closeEvent: PublishRelay<Unit> = PublishRelay.create()
    val finishEvent: PublishRelay<Unit> = PublishRelay.create()

    /** Shows [error] in [state] (app.erc20.send.PipelineStep kind 9); a retry is offered by the screen's own button. */
    @Suppress("UNUSED_PARAMETER")
    fun handleError(state: me.dmdev.rxpm.State<ScreenState>, error: Throwable, retry: Boolean) {
        state.accept(ScreenState.Error(error.message ?: error.toString()))
    }
}
