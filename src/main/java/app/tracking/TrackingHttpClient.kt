package app.tracking

import io.customer.sdk.data.request.DeliveryEvent
import io.customer.sdk.data.request.Device
import io.customer.sdk.data.request.Event
import io.customer.sdk.data.request.Metric

/**
 * The calls that the push/tracking SDK makes to its tracking server; each reports its outcome as
 * a Result instead of throwing.
 */
interface TrackingHttpClient {
    suspend fun identifyProfile(identifier: String, secondIdentifier: String): Result<Unit>
    suspend fun registerDevice(customerId: String, device: Device): Result<Unit>
    suspend fun updateAttributes(customerId: String, attributes: Map<String, Any>): Result<Unit>
    suspend fun trackDeliveryEvent(event: DeliveryEvent): Result<Unit>
    suspend fun trackEvent(customerId: String, event: Event): Result<Unit>
    suspend fun trackPushMetrics(metric: Metric): Result<Unit>
}
