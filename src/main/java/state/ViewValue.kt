package state

import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * A value an mvvm screen's model holds for its screen (app.swap2.SwapViewModel's quotes, notice, screen state): the
 * latest value is kept and handed to each new observer; [reset] empties it, and an empty value is not handed on.
 */
class ViewValue internal constructor() {
    private val relay = BehaviorRelay.createDefault(Optional<Any>(null))

    /** The latest value, or null while there is none. */
    val value: Any? get() = relay.value?.value

    fun set(value: Any) = relay.accept(Optional(value))

    fun reset() = relay.accept(Optional(null))

    /** Sets [value], or empties the holder for null (io.noone.androidwallet.ui.settings.BaseSettingsViewModel.settings). */
    fun update(value: Any?) = relay.accept(Optional(value))

    fun asObservable(): Observable<Any> = relay.filter { it.isPresent }.map { it.value!! }
}

/** Makes the values of a model's screen. */
object ValueHolders {
    /** A new, empty value of [owner]. */
    @JvmStatic
    fun create(owner: Any): ViewValue = ViewValue()
}

/** Makes the states of a model's screen (the same kind of holder as [ValueHolders]). */
object StateRelays {
    @JvmStatic
    fun create(owner: Any): ViewValue = ViewValue()
}

/** Reads and writes a model's inputs and values. */
object Streams {
    /** The values sent to [action]. */
    @JvmStatic
    fun observe(action: ViewAction): Observable<Any> = action.observable

    @JvmStatic
    fun set(holder: ViewValue, value: Any) = holder.set(value)

    /** The same as [set], under the name the models post states by. */
    @JvmStatic
    fun post(holder: ViewValue, value: Any) = holder.set(value)
}
