package swap

import io.reactivex.rxjava3.core.Observable

/** One part of a [ConfigHolder] as a stream (the send form's range text starts from it, app.exchange.ui.SendViewModel): the part as it is held. */
class ConfigSource<T : Any>(private val value: T) {
    fun values(): Observable<T> = Observable.just(value)

    fun updates(): Observable<T> = values()
}
