package app.asset2

import app.alerts2.Period
import io.reactivex.rxjava3.functions.BiPredicate

/** Two period selections are the same when they pick the same period (a repeated pick does not reload). */
object PeriodComparer : BiPredicate<Period, Period> {
    override fun test(previous: Period, current: Period): Boolean = previous == current
}
