package app.tracking

import app.valvonor.api.ValvoNorApi
import io.customer.sdk.data.request.DeliveryEvent
import io.customer.sdk.data.request.Device
import io.customer.sdk.data.request.Event
import io.customer.sdk.data.request.Metric

/**
 * Adapts the Retrofit service to TrackingHttpClient. Every endpoint is wrapped in
 * requestRunner.executeRequest, so each call reports its outcome as a Result<Unit>.
 */
internal class RetrofitTrackingHttpClient(
    private val retrofitService: ValvoNorApi,
    private val requestRunner: RequestRunner
) : TrackingHttpClient {

    /**
     * Both identifiers are passed to the service unchanged and in the same order.
     */
    override suspend fun identifyProfile(identifier: String, secondIdentifier: String): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.identifyProfile(identifier, secondIdentifier)
        }
    }

    override suspend fun registerDevice(customerId: String, device: Device): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.registerDevice(customerId, device)
        }
    }

    override suspend fun updateAttributes(customerId: String, attributes: Map<String, Any>): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.updateAttributes(customerId, attributes)
        }
    }

    override suspend fun trackDeliveryEvent(event: DeliveryEvent): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.trackDeliveryEvent(event)
        }
    }

    override suspend fun trackEvent(customerId: String, event: Event): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.trackEvent(customerId, event)
        }
    }

    /**
     * Push metrics carry no customer id, so the metric object is the whole request.
     */
    override suspend fun trackPushMetrics(metric: Metric): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.trackMetric(metric)
        }
    }
}
