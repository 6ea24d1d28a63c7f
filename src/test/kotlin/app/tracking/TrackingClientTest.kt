/*
 * Checks the push SDK's tracking client against the tracking server that the StandInServers rule
 * starts for each test. Each test builds a client with client(), calls it, then reads what the
 * server stored through server: a customer's attributes and devices, or the reported metrics. A
 * device must be registered before it can be deleted, and deleting it a second time gives 404.
 */
package app.tracking

import io.customer.sdk.data.request.Device
import io.customer.sdk.data.request.Metric
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application
import testkit.StandInServers

/**
 * Device registration and tracking: the push SDK's tracking client, as the SDK builds it, sends the
 * person's attributes and this device's push token to the tracking server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingClientTest {
    @get:Rule
    val servers = StandInServers()
    /**
     * The getter reads servers.tracking on each access.
     */
    private val server get() = servers.tracking

    /**
     * Each call builds a new client from the site "site", the key "key" and the test application.
     * The chain of calls returns it as a TrackingHttpClient.
     */
    private fun client(): TrackingHttpClient {
        return W8.a_2.a_3("site", "key", a9.b_2.b_3, RuntimeEnvironment.getApplication()).a().a.d()
    }

    @Test
    fun deviceIsRegisteredForThePerson() = runBlocking {
        val client = client()

        // Attributes are sent before the device. Both results must succeed.
        assertTrue(client.updateAttributes("user-1", mapOf("lang" to "en")).isSuccess)
        assertTrue(client.registerDevice("user-1", Device(token = "token-1")).isSuccess)

        val customer = server.customer("user-1")
        assertEquals("en", customer.attributes["lang"])
        // The device map is keyed by push token, so only "token-1" may be there.
        assertEquals(setOf("token-1"), customer.devices.keys)
    }

    @Test
    fun deletedDeviceIsGoneAndAnUnknownOneIsRefused() = runBlocking {
        // DeleteDeviceCoroutine takes the Retrofit-based client, so the result is cast to it.
        val client = client() as RetrofitTrackingHttpClient
        client.registerDevice("user-1", Device(token = "token-1"))

        DeleteDeviceCoroutine(client, "user-1", "token-1").invoke()
        // The second delete of the same token gets the server's answer for a device it no longer
        // has.
        val again = DeleteDeviceCoroutine(client, "user-1", "token-1").invoke()

        assertTrue(server.customer("user-1").devices.isEmpty())
        assertEquals(404, again.code())
    }

    @Test
    fun pushOpenIsReported() = runBlocking {
        // The metric carries a delivery id, a token, the event "opened" and a timestamp of 1. The
        // server must have received exactly one metric.
        assertTrue(client().trackPushMetrics(Metric("delivery-1", "token-1", "opened", 1L)).isSuccess)

        assertEquals("opened", server.metrics().single()["event"])
    }
}
