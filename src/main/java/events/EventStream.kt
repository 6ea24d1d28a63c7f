package events

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler

/** A stream of events, the source that app.di12.AllowanceResponseMapper.createIdleSource gates. */
class EventStream(val events: Flowable<Any>) {
    /** The same events, delivered on [scheduler]. */
    fun scheduledOn(scheduler: Scheduler): Flowable<Any> = events.observeOn(scheduler)
}
