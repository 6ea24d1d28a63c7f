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

    /**
     * The compiled form of a call that leaves arguments at their defaults: a set bit 2 of [mask] takes no params, a set
     * bit 4 every provider.
     */
    constructor(eventName: String, params: Map<String, Any>?, mask: Int) :
        this(eventName, if (mask and 2 != 0 || params == null) emptyMap() else params)
}
