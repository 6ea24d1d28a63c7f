package rxutils

import io.reactivex.rxjava3.disposables.SerialDisposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.state

// A presentation model's state and subscription holders under the names the exchange details
// presenter (app.exchange.details.ExchangeDetailsPresenter) creates them by.

object RelayFactory {
    /** A state of [pm] that starts with [initialValue] (none for null). */
    fun create(pm: PresentationModel, initialValue: Any?): State<Any> = pm.state(initialValue)

    /** Hands [value] to the model's action (a row's question tapped on the exchange details screen). */
    fun <T : Any> accept(action: me.dmdev.rxpm.Action<T>, value: T) = action.accept(value)
}

object HolderFactory {
    /** Holds one subscription at a time (a new one disposes the last); released when [pm] is destroyed. */
    fun create(pm: PresentationModel): SerialDisposable = SerialDisposable().also { pm.untilDestroy.add(it) }
}
