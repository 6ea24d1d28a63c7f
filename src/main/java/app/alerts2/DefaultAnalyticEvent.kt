package app.alerts2

import app.identifiers.KeyType

/**
 * With no providers given, the event targets every KeyType value.
 */
data class DefaultAnalyticEvent(
    override val eventName: String,
    val params: Map<String, Any> = emptyMap(),
    override val analyticsProviders: List<KeyType> = KeyType.values().toList(),
) : AnalyticEvent {
    override val inputParams: Map<String, Any> = params
    override val allProviders: List<KeyType> = analyticsProviders
}
