package app.feed

import app.base.BasePresenter
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.command

/** The feed screen's model: [reloadCommand] asks the screen to load the feed again. */
open class FeedPm : BasePresenter() {
    val reloadCommand = command<Unit>()

    /** Each value of the stream it is put on reloads the feed (app.core.DispatchFunction kind 8). */
    class ReloadConsumer(val pm: FeedPm) : Consumer<Any> {
        override fun accept(value: Any) {
            pm.reloadCommand.accept(Unit)
        }
    }
}
