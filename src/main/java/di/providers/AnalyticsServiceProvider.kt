package di.providers

import app.analytics.SessionHolder
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.meta.NavigatorHolder
import javax.inject.Provider
import dagger.internal.Factory

class AnalyticsServiceProvider(
    val module: NavigatorHolder,
    val analytics: Provider<PriceAlertAnalyticsTracker>,
) : Factory<Any> {

    /**
     * A new SessionHolder is created per call around the tracker the provider returns.
     */
    override fun get(): Any =
        SessionHolder(
            analytics.get(),
        )
}
