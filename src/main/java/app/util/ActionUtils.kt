package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.MutableStateFlow
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.state

/**
 * Helpers of the presentation models: hand a value to a state, action, command, relay or live
 * data (every send-like name does the same), read a state's stream or its current value.
 */
object ActionUtils {

    /** Hands the value to the target, whatever kind of holder it is. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> send(target: Any, value: T) {
        when (target) {
            is State<*> -> (target as State<Any>).accept(value as Any)
            is Action<*> -> (target as Action<Any>).accept(value as Any)
            is Command<*> -> (target as Command<Any>).accept(value as Any)
            is Consumer<*> -> (target as Consumer<T>).accept(value)
            is MutableLiveData<*> -> (target as MutableLiveData<T>).postValue(value)
            is MutableStateFlow<*> -> (target as MutableStateFlow<T>).value = value
            is state.ViewValue -> target.update(value)
            else -> throw IllegalArgumentException("cannot send to ${target.javaClass.name}")
        }
    }

    /** Hands a screen to open to the navigator (a command the screen's fragment dispatches). */
    @JvmStatic fun <T> navigate(navigator: Any, screen: T) = send(navigator, screen)

    /** Fires a screen's open command ([send] of Unit), as a tap with no value does (app.wallet5.WalletHelper's last accept kind). */
    @JvmStatic fun navigate(command: Any) = send(command, Unit)

    /** A list's rows, a switch's state and a field's text handed to their model states (app.wallet5.WalletHelper's accept kinds). */
    @JvmStatic fun <T> setItems(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> setChecked(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> setText(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> update(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> consume(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> sendFlag(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> emit(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> setValue(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> post(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> emitValue(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> setState(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> set(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> publish(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> dispatch(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> accept(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> sendState(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> sendValue(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> sendCommand(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> postValue(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> postMessage(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> emitState(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> updateValue(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> publishList(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> updateRecovery(target: Any, value: T) = send(target, value)
    @JvmStatic fun <T> updateLockOption(target: Any, value: T) = send(target, value)

    /** The stream of a state, action or command (a relay or observable is its own stream). */
    @JvmStatic fun <T : Any> observe(state: State<T>): Observable<T> = state.observable
    @JvmStatic fun <T : Any> observe(action: Action<T>): Observable<T> = action.observable
    @JvmStatic fun <T : Any> observe(command: Command<T>): Observable<T> = command.observable
    @JvmStatic fun <T : Any> observe(source: Observable<T>): Observable<T> = source

    @JvmStatic fun <T : Any> observable(state: State<T>): Observable<T> = state.observable
    @JvmStatic fun <T : Any> observable(source: Observable<T>): Observable<T> = source
    @JvmStatic fun <T : Any> observable(action: Action<T>): Observable<T> = action.observable
    @JvmStatic fun <T : Any> relay(state: State<T>): Observable<T> = state.observable
    @JvmStatic fun <T : Any> relay(action: Action<T>): Observable<T> = action.observable
    @JvmStatic fun <T : Any> relay(source: Observable<T>): Observable<T> = source
    @JvmStatic fun <T : Any> relayOf(state: State<T>): Observable<T> = state.observable
    @JvmStatic fun <T : Any> relayOf(source: Observable<T>): Observable<T> = source
    @JvmStatic fun <T : Any> relayOf(action: Action<T>): Observable<T> = action.observable
    @JvmStatic fun <T : Any> stream(state: State<T>): Observable<T> = state.observable
    @JvmStatic fun <T : Any> stream(action: Action<T>): Observable<T> = action.observable
    @JvmStatic fun <T : Any> stream(source: Observable<T>): Observable<T> = source
    @JvmStatic fun <T : Any> asStream(state: State<T>): Observable<T> = state.observable
    @JvmStatic fun <T : Any> asStream(source: Observable<T>): Observable<T> = source
    @JvmStatic fun <T : Any> asObservable(command: Command<T>): Observable<T> = command.observable
    @JvmStatic fun <T : Any> asObservable(source: Observable<T>): Observable<T> = source
    @JvmStatic fun <T : Any> observeAsset(state: State<T>): Observable<T> = state.observable

    /** The current value of a state or holder, or null while it has none. */
    @JvmStatic fun <T : Any> currentValue(state: State<T>): T? = state.valueOrNull
    @JvmStatic fun <T : Any> currentValue(relay: BehaviorRelay<T>): T? = relay.value
    @JvmStatic fun <T> currentValue(liveData: LiveData<T>): T? = liveData.value
    /** The value [read] gives now (a holder that always has one, e.g. ImportPresenter.wallets). */
    @JvmStatic fun <T : Any> currentValue(read: io.reactivex.rxjava3.functions.Supplier<T>): T = read.get()
    @JvmStatic fun <T : Any> snapshot(state: State<T>): T? = state.valueOrNull
    @JvmStatic fun <T : Any> snapshot(relay: BehaviorRelay<T>): T? = relay.value
    @JvmStatic fun <T : Any> snapshotOf(relay: BehaviorRelay<T>): T? = relay.value

    /** A new state of the model, starting with the value (none for null). */
    @JvmStatic fun <T : Any> action(model: PresentationModel, initialValue: T?): State<T> = model.state(initialValue)
}
