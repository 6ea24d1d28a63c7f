package app.domain.interactors

import app.identifiers.IdentifierTable

class PriceAlertAnalyticsTracker(val analytics: Analytics) {
    fun trackEvent(identifier: IdentifierTable) {
        // Only FIREBASE callbacks are handled, and only when the identifier lists that type; other
        // types are skipped.
        analytics.callbacks.forEach {
            when (it.getType()) {
                KeyType.FIREBASE -> if (identifier.getTypes().contains(KeyType.FIREBASE))
                    it.onFailure(identifier)
            }
        }
    }
}
