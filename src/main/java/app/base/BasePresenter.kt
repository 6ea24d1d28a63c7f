package app.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.command
import ui.fragment.Message

/**
 * Base of the app's presentation models: streams added to disposables end when the model is
 * destroyed with its screen. Screens to open and other UI events go out on [uiEvents]: the
 * screen hands them up to the navigation (app.base.PmViewDelegate).
 */
abstract class BasePresenter : PresentationModel() {

    val disposables = CompositeDisposable().also { untilDestroy.add(it) }

    val uiEvents = command<Message>()

    /** The screens to open: the same command as [uiEvents], under the name the models send to. */
    val navigationCommand: Command<Message>
        get() = uiEvents

    /** Streams the model runs from its creation until it is destroyed (added to [disposables]). */
    open fun bindStreams() {}

    /** Frees what the model holds besides its streams; runs when it is destroyed. */
    open fun release() {}

    override fun onCreate() {
        super.onCreate()
        bindStreams()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    fun <T : Any> sendCommand(command: Command<T>, value: T) = command.accept(value)

    fun <T : Any> triggerAction(action: Action<T>, value: T) = action.accept(value)

    fun <T : Any> observableOf(action: Action<T>): Observable<T> = action.observable

    companion object {
        /** Hides a loader that [progress] shows. */
        fun hideProgress(progress: State<Boolean>) = progress.accept(false)

        /** Sends [signal], which dismisses what it shows (the keyboard of the alert editor). */
        fun dismiss(signal: Command<Unit>) = signal.accept(Unit)
    }
}
