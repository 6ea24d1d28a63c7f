// Stand-in for the customer.io SDK (not served by any registry): a push metric (a push was
// delivered or opened on a device).
package io.customer.sdk.data.request

data class Metric(
    val deliveryId: String,
    val deviceToken: String,
    val event: String,
    val timestamp: Long,
)
