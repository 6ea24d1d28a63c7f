// Stand-in for the customer.io SDK (not served by any registry): the request models that the
// app's tracking client (app.tracking, app.valvonor.api.ValvoNorApi) sends. Plain data, no push.
package io.customer.sdk.data.request

/** A device that receives push notifications: its push token and platform. */
data class Device(
    val token: String,
    val platform: String = "android",
    val lastUsed: Long? = null,
    val attributes: Map<String, Any> = emptyMap(),
)
