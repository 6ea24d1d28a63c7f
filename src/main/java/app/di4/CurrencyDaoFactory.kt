package app.di4

import app.analytics.ActionCallback
import app.analytics.StatisticsLimitTracker
import app.domain.interactors.PriceAlertAnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The statistics screen's limit tracker (kind 1, the kind app.di2.PipelineModule makes) over the root graph's
 * price-alert analytics tracker: the screen's model reports through it, and PipelineModule hands it on as the
 * screen's action callback (a limit set).
 */
class CurrencyDaoFactory(private val provider: Provider<*>, val kind: Int) : Factory<ActionCallback> {
    override fun get(): ActionCallback = StatisticsLimitTracker(provider.get() as PriceAlertAnalyticsTracker)
}
