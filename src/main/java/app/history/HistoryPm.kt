package app.history

import app.base.BasePresenter
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.command

/** The history screen's model: [refreshCommand] asks the screen to load the history again. */
open class HistoryPm : BasePresenter() {
    val refreshCommand = command<Unit>()

    /** Each value of the stream it is put on refreshes the history (app.core.DispatchFunction kind 6). */
    class RefreshConsumer(val pm: HistoryPm) : Consumer<Any> {
        override fun accept(value: Any) {
            pm.refreshCommand.accept(Unit)
        }
    }
}
