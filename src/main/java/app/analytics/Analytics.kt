package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.identifiers.Callback

/**
 * Hands each analytics event to the services (callbacks) that the event names; a service that
 * the event does not name never sees it.
 */
class Analytics(val callbacks: Set<Callback>) : javax.inject.Provider<Analytics> {

    /** Itself, as the screens' graphs read the root's analytics through get() (app.di2.SendTransactionMembersInjector, ScannerComponentImpl). */
    override fun get(): Analytics = this

    fun trackEvent(event: DefaultAnalyticEvent) {
        callbacks.forEach { if (it.getType() in event.allProviders) it.onData(event) }
    }

    fun track(event: DefaultAnalyticEvent) = trackEvent(event)

    fun log(event: DefaultAnalyticEvent) = trackEvent(event)

    fun logEvent(event: DefaultAnalyticEvent) = trackEvent(event)

    fun report(event: DefaultAnalyticEvent) = trackEvent(event)
}
