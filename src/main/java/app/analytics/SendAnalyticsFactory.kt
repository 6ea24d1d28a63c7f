package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the send screen's analytics ([SendAnalytics]) over the app's tracker, a new one on each get. */
class SendAnalyticsFactory(private val analyticsProvider: Provider<PriceAlertAnalyticsTracker>) : Factory<Any> {
    override fun get(): Any = SendAnalytics(analyticsProvider.get())
}
