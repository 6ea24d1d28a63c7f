// Stand-in for the customer.io SDK (not served by any registry): a tracked customer event.
package io.customer.sdk.data.request

data class Event(
    val name: String,
    val type: String = "event",
    val data: Map<String, Any> = emptyMap(),
    val timestamp: Long? = null,
)
