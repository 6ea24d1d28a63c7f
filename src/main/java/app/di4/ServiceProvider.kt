/*
 * Returns one of three objects from an untyped dependency, chosen by id: id 0 gives a new
 * ItemMapper once the dependency casts to MapperModule, id 1 gives a LimitAnalytics around the
 * tracker it provides, and any other id gives TxSerializer(0).
 */
package app.di4

import transactions.TxSerializer
import app.analytics.LimitAnalytics
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.mapper.ItemMapper

class ServiceProvider(val dependency: Any, val id: Int) : javax.inject.Provider<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                dependency as MapperModule
                return ItemMapper()
            }
            1 -> {
                // The generic argument is erased, so only the Xn.a_2 type is checked at runtime.
                dependency as Xn.a_2<PriceAlertAnalyticsTracker>
                return LimitAnalytics(dependency.get())
            }
            else -> {
                // The exchange interactor is requested but not passed on.
                (dependency as javax.inject.Provider<*>).get()
                return TxSerializer(0)
            }
        }
    }
}
