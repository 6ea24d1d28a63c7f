package base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import messages.Message
import navigation.ScreenCommand

/**
 * A presentation model whose streams run while a screen is bound to it: [bindStreams] starts them
 * each time a screen binds, [unbindStreams] stops what the model keeps itself, and the streams
 * added to [disposables] are disposed by this base when the screen unbinds.
 */
abstract class BasePresentationModel : PresentationModel() {

    val disposables = CompositeDisposable()

    /** The screen's back button: the screen closes. */
    val backAction = action<Unit>()

    /** The same back action, under the name the statistics screen binds its toolbar's back button to. */
    val backClicks get() = backAction

    /** Texts for the screen: a message to show or a text to share. */
    val messageCommand = command<Message>()

    /** Commands to the screen itself (ScreenCommand.Close: the screen closes). */
    val screenState = command<ScreenCommand>()

    /** Sends [value] to the action, as a tap from the screen would. */
    infix fun <T : Any> me.dmdev.rxpm.Action<T>.post(value: T) = accept(value)

    /** Sets the state to [value]. */
    infix fun <T : Any> me.dmdev.rxpm.State<T>.update(value: T) = accept(value)

    /** Sends [value] to the screen once. */
    infix fun <T : Any> me.dmdev.rxpm.Command<T>.emit(value: T) = accept(value)

    open fun bindStreams() {}

    open fun unbindStreams() {}

    override fun onBind() {
        super.onBind()
        bindStreams()
    }

    override fun onUnbind() {
        unbindStreams()
        disposables.clear()
        super.onUnbind()
    }
}
