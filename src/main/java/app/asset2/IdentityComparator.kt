/*
 * Reports two Period values as the same only when they are one instance.
 */
package app.asset2

import app.alerts2.Period

object IdentityComparator:io.reactivex.rxjava3.functions.BiPredicate<Period,Period>{
    override fun test(t1: Period, t2: Period): Boolean {
        return t1 === t2
    }
}
