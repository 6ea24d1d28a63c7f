package app.core

import me.dmdev.rxpm.DiffStrategy
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.state

/** The presentation models' states, as the fee screen's model makes them. */
object FlowCollector2 {
    /** A state of [pm], holding [initialValue] until another value is set (none when null). */
    fun state(pm: PresentationModel, initialValue: Any? = null): State<Any> = pm.state(initialValue)

    /**
     * A state of [pm] as the wallet confirm model asks for it: [initialValue] (none when null), compared by
     * [diffStrategy] (by equality when null). [defaultsMask] marks the arguments the call left at their defaults.
     */
    fun state(pm: PresentationModel, initialValue: Any?, diffStrategy: DiffStrategy?, defaultsMask: Int): State<Any> =
        pm.state(initialValue, diffStrategy ?: DiffStrategy.EQUALITY)

    /** A state of [pm] with no value yet (app.backup2.WalletDetailPresenter's price, balance and fee subjects). */
    fun <T : Any> create(pm: PresentationModel): State<T> = pm.state()
}
