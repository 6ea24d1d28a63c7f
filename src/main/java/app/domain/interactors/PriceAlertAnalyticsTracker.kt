package app.domain.interactors

import app.analytics.Analytics
import app.identifiers.IdentifierTable
import app.identifiers.KeyType

class PriceAlertAnalyticsTracker(val analytics: Analytics) {
    /** The services an event is logged to (the swap screen's events, app.exchange.ui.SubmitCalculatorEvent). */
    val dispatcher: Analytics get() = analytics

    fun trackEvent(identifier: IdentifierTable) {
        // Only FIREBASE callbacks are handled, and only when the identifier lists that type; other
        // types are skipped.
        analytics.callbacks.forEach {
            when (it.getType()) {
                KeyType.FIREBASE -> if (identifier.types.contains(KeyType.FIREBASE))
                    it.onFailure(identifier)
            }
        }
    }
}
