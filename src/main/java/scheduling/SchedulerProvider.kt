package scheduling

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler a gated event stream is delivered on (app.di12.AllowanceResponseMapper.createIdleSource). */
object SchedulerProvider {
    @JvmStatic
    fun get(): Scheduler = Schedulers.computation()
}
