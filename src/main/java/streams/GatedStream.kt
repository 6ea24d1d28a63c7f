package streams

import idle.IdleSource
import io.reactivex.rxjava3.core.Flowable

/** A stream of events with the idle signal that gates it (app.di12.AllowanceResponseMapper.createIdleSource). */
class GatedStream<T : Any>(val upstream: Flowable<T>, val idle: IdleSource)
