// Stand-in for the customer.io SDK (not served by any registry): the profile tracker, doing its
// work through the app's own tracking client (app.tracking) against the tracking server that
// the setting customerio.track.url names.
package m9

import W8.DeviceStore
import app.tracking.TrackingHttpClient
import io.customer.sdk.data.request.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class f_2(
    private val client: TrackingHttpClient,
    private val deviceStore: DeviceStore,
    private val scope: CoroutineScope,
    private val siteId: String,
    private val profiles: MutableMap<String, String>,
) : e_2 {

    /**
     * Sends the attributes, then registers the device's push token for the person (a device is
     * registered again only when its token or person changed). Blocks the calling thread; the app
     * runs it from a background executor. A failed request is logged and given up.
     */
    override fun a(identifier: String, attributes: Map<String, Any>) = runBlocking {
        client.updateAttributes(identifier, attributes).onFailure { log("identify", it) }
        deviceStore.identifier = identifier
        val token = deviceStore.b() ?: return@runBlocking
        if (profiles[siteId + identifier] == token) return@runBlocking
        client.registerDevice(identifier, Device(token = token, lastUsed = System.currentTimeMillis() / 1000))
            .onSuccess { profiles[siteId + identifier] = token }
            .onFailure { log("register device", it) }
        Unit
    }

    private fun log(what: String, error: Throwable) {
        android.util.Log.w("CustomerIO", "$what failed", error)
    }
}
