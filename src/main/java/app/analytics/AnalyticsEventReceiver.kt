package app.analytics

import android.os.Bundle

/**
 * Receives an analytics event (its params and its name) that the analytics listener
 * (app.gateway.MultiActionFunction.onMessage) routes to it.
 */
interface AnalyticsEventReceiver {
    fun onEvent(params: Bundle, name: String)
}
