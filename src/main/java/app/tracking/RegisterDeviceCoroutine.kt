/*
 * Holds an identifier and device; invoking it wraps the device in a fresh DeviceRequest and passes
 * both to updateDevice.
 */
package app.tracking

import io.customer.sdk.data.request.Device
import io.customer.sdk.data.request.DeviceRequest

class RegisterDeviceCoroutine(
    private val client: RetrofitTrackingHttpClient,
    private val identifier: String,
    private val device: Device
) {
    suspend operator fun invoke() =
        DeviceRequest(device)
            .let { client.retrofitService.updateDevice(identifier, it) }
}
