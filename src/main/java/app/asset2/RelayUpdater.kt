package app.asset2

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.functions.Consumer

/** Puts each value into [relay] (kind 0: the asset screen's refreshing flag, set back after a refresh). */
class RelayUpdater<T : Any>(private val relay: Relay<T>, private val kind: Int) : Consumer<T> {
    override fun accept(value: T) = relay.accept(value)
}
