/*
 * Keeps one delivery event and posts it through postDeliveryEvent when invoked, with no identifier
 * involved.
 */
package app.tracking

import io.customer.sdk.data.request.DeliveryEvent

class TrackDeliveryEventsCoroutine(
    private val client: RetrofitTrackingHttpClient,
    private val deliveryEvent: DeliveryEvent
) {
    suspend operator fun invoke() =
        client.retrofitService.postDeliveryEvent(deliveryEvent)
}
