package app.rx

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** A stream of events a screen hands out (each subscriber gets those that follow its subscription). */
class EventStream<T : Any>(private val source: ObservableSource<T>) : ObservableSource<T> {
    override fun subscribe(observer: Observer<in T>) = source.subscribe(observer)
}
