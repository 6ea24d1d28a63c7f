/*
 * Builds a new SessionHolder on each get() call. It passes in the PriceAlertAnalyticsTracker that
 * the analytics provider returns at that moment, and returns it typed only as Any.
 */
package di.providers

import app.analytics.SessionHolder
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.meta.NavigatorHolder
import inject.Provider
import inject.factory.Factory

class AnalyticsServiceProvider(
    val module: NavigatorHolder,
    val analytics: Provider<PriceAlertAnalyticsTracker>,
) : Factory<Any> {

    override fun get(): Any =
        SessionHolder(
            analytics.get(),
        )
}
