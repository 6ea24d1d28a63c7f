package app.relay

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observer

/** A relay that announces changes to whoever subscribes at the time (no replay of earlier values). */
class ChangeRelay<T : Any> : Relay<T>() {
    private val relay = PublishRelay.create<T>()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)
}
