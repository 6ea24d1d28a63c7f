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
}

object HolderFactory {
    /** Holds one subscription at a time (a new one disposes the last); released when [pm] is destroyed. */
    fun create(pm: PresentationModel): SerialDisposable = SerialDisposable().also { pm.untilDestroy.add(it) }
}
