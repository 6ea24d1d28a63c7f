package app.base

import me.dmdev.rxpm.Command
import ui.fragment.Message

/**
 * Base of the screen models that start their streams in [subscribe] when they are created (the chain-enable dialog's
 * app.oblato.OblaToViewModel). What they report (UiEvent.ErrorOccurred ...) goes up from the screen on [events], the
 * same command as [uiEvents].
 */
abstract class ScreenPresenter : BasePresenter() {

    val events: Command<Message> get() = uiEvents

    open fun subscribe() {}

    override fun bindStreams() = subscribe()
}
