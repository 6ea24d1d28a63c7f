/*
 * Turns each tracking call into one request on the ValvoNorApi Retrofit service and wraps it in
 * requestRunner.executeRequest, so every method returns a Result<Unit>. The runner decides how the
 * request runs and how its outcome becomes a Result. This class only picks the endpoint and builds
 * the body.
 */
package app.tracking

import app.valvonor.api.ValvoNorApi
import io.customer.sdk.data.request.DeliveryEvent
import io.customer.sdk.data.request.Device
import io.customer.sdk.data.request.DeviceRequest
import io.customer.sdk.data.request.Event
import io.customer.sdk.data.request.Metric

class RetrofitTrackingHttpClient(
    val retrofitService: ValvoNorApi,
    private val requestRunner: RequestRunner
) : TrackingHttpClient {

    /**
     * This uses the same updateCustomer endpoint as updateAttributes, but the body holds only an
     * "id" key set to secondIdentifier, while identifier goes in the first argument.
     */
    override suspend fun identifyProfile(identifier: String, secondIdentifier: String): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.updateCustomer(identifier, mapOf("id" to secondIdentifier))
        }
    }

    override suspend fun registerDevice(customerId: String, device: Device): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.updateDevice(customerId, DeviceRequest(device))
        }
    }

    override suspend fun updateAttributes(customerId: String, attributes: Map<String, Any>): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.updateCustomer(customerId, attributes)
        }
    }

    /**
     * Delivery events and push metrics carry no customer id argument, unlike the profile, device
     * and event calls.
     */
    override suspend fun trackDeliveryEvent(event: DeliveryEvent): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.postDeliveryEvent(event)
        }
    }

    override suspend fun trackEvent(customerId: String, event: Event): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.trackEvent(customerId, event)
        }
    }

    override suspend fun trackPushMetrics(metric: Metric): Result<Unit> {
        return requestRunner.executeRequest {
            retrofitService.trackMetric(metric)
        }
    }
}
