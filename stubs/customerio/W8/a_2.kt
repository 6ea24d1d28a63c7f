// Stand-in for the customer.io SDK (not served by any registry), under the short names the app's
// code calls it by (W8.a_2 = the SDK instance, W8.a_2.a_3 = its builder). No push is received;
// what it does for real is the tracking: identifying the person, registering this device's push
// token and reporting push metrics, sent with the app's own tracking client (app.tracking) to the
// tracking server of the region (setting customerio.track.url).
package W8

import android.app.Application
import io.customer.sdk.data.request.Device
import kotlinx.coroutines.runBlocking

class a_2 private constructor(@JvmField val a: SdkComponents) {

    /** The SDK's parts under the name the app's push code reads them by (the same object as [a]). */
    @JvmField
    val dependencies: SdkComponents = a

    /**
     * Stores this device's push token and registers it for the person identified on this device,
     * if any (again, even when it was registered before). A blank token is ignored. Blocks the
     * calling thread; a failed request is logged and given up.
     */
    fun savePushToken(token: String) {
        if (token.isBlank()) return
        val settings = a.getSettings()
        settings.saveToken(token)
        val person = settings.identifier ?: return
        runBlocking {
            a.d().registerDevice(person, Device(token = token, lastUsed = System.currentTimeMillis() / 1000))
                .onSuccess { a.f()[a.h() + person] = token }
                .onFailure { android.util.Log.w("CustomerIO", "register device failed", it) }
        }
    }

    class a_3(
        private val siteId: String,
        private val apiKey: String,
        private val region: a9.b_2,
        private val application: Application,
    ) {
        /** Modules added by name (e.g. "MessagingPushFCM"). */
        @JvmField
        val i: MutableMap<String, Any> = LinkedHashMap()

        /** Log level. */
        @JvmField
        var l: Int = 0

        /** Seconds that queued tracking calls may wait before they are sent. */
        @JvmField
        var m: Double = 30.0

        fun a(): a_2 = a_2(SdkComponents(siteId, apiKey, region, application, i))
    }
}
