package app.alerts2

import app.identifiers.KeyType

/** An event for the analytics services: its name, its parameters and the services it goes to. */
interface AnalyticEvent {
    val eventName: String
    val inputParams: Map<String, Any>
    val analyticsProviders: List<KeyType>
    val allProviders: List<KeyType>
}
