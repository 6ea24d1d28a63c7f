package rxutils

import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.state

// A presentation model's state and command under the names the exchange details
// presenter (app.exchange.details.ExchangeDetailsPresenter) creates them by.

object RelayFactory {
    /** A state of [pm] that starts with [initialValue] (none for null). */
    fun create(pm: PresentationModel, initialValue: Any?): State<Any> = pm.state(initialValue)

    /** Hands [value] to the model's action (a row's question tapped on the exchange details screen). */
    fun <T : Any> accept(action: me.dmdev.rxpm.Action<T>, value: T) = action.accept(value)
}

object HolderFactory {
    /**
     * A command of [pm] (the first commit's app.di2.TransactionFeeMapper, made by binding.EventObserver.createFlowBuilder),
     * which a screen observes through binding.EventObserver.observe: the floating details' order made or refused
     * (app.payment.TransferResultConsumer sends, app.payment.TransferFragment observes).
     */
    fun create(pm: app.base.BasePresenter): app.di2.TransactionFeeMapper = binding.EventObserver.createFlowBuilder(pm)
}
