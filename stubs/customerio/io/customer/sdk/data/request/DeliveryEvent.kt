// Stand-in for the customer.io SDK (not served by any registry): a delivery event of a message
// (e.g. an in-app message was opened).
package io.customer.sdk.data.request

data class DeliveryEvent(
    val type: String,
    val deliveryId: String,
    val event: String,
    val timestamp: Long,
)
