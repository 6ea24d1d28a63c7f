package app.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers the flows subscribe on. */
object SchedulerPool {
    val io: Scheduler get() = Schedulers.io()
}
