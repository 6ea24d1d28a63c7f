/*
 * Holds an identifier and device id and passes both to deleteDevice when invoked.
 */
package app.tracking

class DeleteDeviceCoroutine(
    private val client: RetrofitTrackingHttpClient,
    private val identifier: String,
    private val deviceId: String
) {
    suspend operator fun invoke() = client.retrofitService.deleteDevice(identifier, deviceId)
}
