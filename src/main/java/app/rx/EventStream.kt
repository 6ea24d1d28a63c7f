package app.rx

import io.reactivex.rxjava3.core.ObservableSource

/** A stream of values as its source gives them (app.exchange.processing.ViewProvider wraps one into an Observable). */
class EventStream<T : Any>(private val source: ObservableSource<T>) : ObservableSource<T> by source
