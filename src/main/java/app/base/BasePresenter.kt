package app.base

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.widget.InputControl
import me.dmdev.rxpm.widget.inputControl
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

    /** The same command, under the name the screen openers send to (app.buy.Holder kind 8). */
    val navigation: Command<Message>
        get() = uiEvents

    /** Streams the model runs from its creation until it is destroyed (added to [disposables]). */
    open fun bindStreams() {}

    /** Frees what the model holds besides its streams; runs when it is destroyed. */
    open fun release() {}

    /** Streams of [onStart]: disposed each time the screen stops. */
    val startDisposables = CompositeDisposable()

    /** Streams of [onResume]: disposed each time the screen pauses. */
    val resumeDisposables = CompositeDisposable()

    /** [disposables] under the name some models add their streams to (disposed with the model). */
    val destroyDisposables: CompositeDisposable
        get() = disposables

    /** Runs each time the screen starts (binds the model). */
    open fun onStart() {}

    /** Runs each time the screen stops (unbinds the model), after [startDisposables] is cleared. */
    open fun onStop() {}

    /** Runs each time the screen unbinds the model, after [onStop]: frees what the bound screen's loads hold (AlertController2). */
    open fun unbind() {}

    override fun onBind() {
        super.onBind()
        observePrices()
        onStart()
    }

    /** Runs each time the screen binds the model, before [onStart] (app.backup2.WalletDetailPresenter's word rows). */
    open fun observePrices() {}

    /** The subscriptions of [observePrices]: they end when the screen unbinds (RxPM's untilUnbind). */
    val oneShotDisposables: CompositeDisposable
        get() = untilUnbind

    /** An action of the model whose clicks run through [chain] (an Observable to Observable step; none when null). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> observeState(chain: ((Any?) -> Any?)?): Action<T> =
        action(chain?.let { step -> { clicks: Observable<T> -> step(clicks) as Observable<*> } })

    override fun onPause() {
        resumeDisposables.clear()
        super.onPause()
    }

    override fun onUnbind() {
        startDisposables.clear()
        onStop()
        unbind()
        super.onUnbind()
    }

    /** Streams the model starts when it is created, before [bindStreams] (app.browser.PermissionViewModel). */
    open fun startObserving() {}

    /** Permission steps for the screen: system settings to open, a dialog to show (app.browser.PermissionViewModel). */
    val permissionEvent = command<Message>()

    /** Tells the screen that a step it asked for is done (app.browser.PermissionViewModel's page loads). */
    val resultEvent = command<Unit>()

    override fun onCreate() {
        super.onCreate()
        startObserving()
        bindStreams()
        observeSearch()
        observeData()
        observeEvents()
        onAttached()
        onAttach()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDetached()
        onDetach()
        release()
    }

    /** [uiEvents] under the name the buy form (app.buy.providers.OrderFormViewModel) sends its back command through. */
    val commands: Command<Message> get() = uiEvents

    /** [disposables] under the name some models add their streams to (app.exchange.ui.SendViewModel). */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** Streams a model wires when it is created (app.exchange.ui.SendViewModel), after [observeData]. */
    open fun onAttached() {}

    /** Frees what [onAttached] holds outside [disposables]; runs when the model is destroyed. */
    open fun onDetached() {}

    /** Streams the model runs while it lives (the first commit's asset models start theirs here). */
    open fun onAttach() {}

    /** Runs when the model goes: the first commit's asset models reset what they share with other screens. */
    open fun onDetach() {}

    fun <T : Any> sendCommand(command: Command<T>, value: T) = command.accept(value)

    fun <T : Any> triggerAction(action: Action<T>, value: T) = action.accept(value)

    fun <T : Any> observableOf(action: Action<T>): Observable<T> = action.observable

    /** Streams that the search field drives; started with the model. */
    open fun observeSearch() {}

    /** Streams of the model's data; started with the model, after [observeSearch]. */
    open fun observeData() {}

    /** The screen's event streams (login.backup.BackupAlertPresenter); started with the model, after [observeData]. */
    open fun observeEvents() {}

    /** The subscriptions that end when the screen unbinds from the model (RxPM's untilUnbind). */
    val unbindDisposables: CompositeDisposable
        get() = untilUnbind

    /** The subscriptions of [observeSearch]; disposed with the model. */
    val bindDisposables = CompositeDisposable().also { untilDestroy.add(it) }

    /** Values for the screen, each handed to it once bound (a command). */
    fun <T : Any> conflated(): Command<T> = command()

    /** A text field's model: its text and the user's edits. */
    fun stateHolder(): InputControl = inputControl()

    /** The screen's clicks, run through [chain] when given. */
    fun <T : Any> clicks(chain: (Observable<T>.() -> Observable<*>)? = null): Action<T> = action(chain)

    companion object {
        /** Hides a loader that [progress] shows. */
        fun hideProgress(progress: State<Boolean>) = progress.accept(false)

        /** Ends what [state] holds open: sets it to false (app.ui.walletconnect.ResultConsumer: the request dialog's resumed flag). */
        fun cancel(state: State<Boolean>) = state.accept(false)

        /** Sends [signal], which dismisses what it shows (the keyboard of the alert editor). */
        fun dismiss(signal: Command<Unit>) = signal.accept(Unit)

        /** Sends Unit to [target], whatever kind of holder it is (app.exchange4.ValidationResultObserver: the amount's error). */
        @JvmStatic
        fun emitUnit(target: Any) = app.util.ActionUtils.send(target, Unit)

        /** Ends the given subscriptions (app.exchange.CallbackDispatcher's default consumer branch). */
        fun clearSubscriptions(subscriptions: CompositeDisposable) = subscriptions.clear()

        /** Ends the given subscriptions (bottomsheet.navigator.LazyProvider kind 1: a list presenter's). */
        fun clear(subscriptions: CompositeDisposable) = subscriptions.clear()

        /** Ends the given subscriptions (app.brarenia.LazyProvider kind 0: the coin selector's). */
        @JvmStatic
        fun release(subscriptions: CompositeDisposable) = clear(subscriptions)

        /** Ends the given subscriptions (app.media.DeferredInit's default kind: a wallet selector's). */
        fun unsubscribe(subscriptions: CompositeDisposable) = subscriptions.clear()

        /** Sends [signal], which tells the screen its load failed (app.cylevan.DispatchingHandler kind 16). */
        fun signalFailure(signal: Command<Unit>) = signal.accept(Unit)

        /** Sends [signal] (app.di2.PipelineFunction kind 8: the request dialog's close). */
        fun trigger(signal: Command<Unit>) = signal.accept(Unit)

        /** Sends [command] (app.payment.TransferResultConsumer: the floating details' order was made, or refused). */
        @Suppress("UNCHECKED_CAST")
        fun dispose(command: app.di2.TransactionFeeMapper) = (command.delegate as com.jakewharton.rxrelay3.Relay<Any>).accept(Unit)
    }
}
