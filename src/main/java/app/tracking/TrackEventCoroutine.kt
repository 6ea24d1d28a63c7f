/*
 * Pairs an identifier with an event and forwards both to trackEvent each time it is invoked.
 */
package app.tracking

import io.customer.sdk.data.request.Event

class TrackEventCoroutine(
    private val client: RetrofitTrackingHttpClient,
    private val identifier: String,
    private val event: Event
) {
    suspend operator fun invoke() = client.retrofitService.trackEvent(identifier, event)
}
