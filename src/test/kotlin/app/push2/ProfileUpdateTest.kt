package app.push2

import app.valvonor.ValvoNorParams
import com.google.firebase.messaging.FirebaseMessaging
import io.noone.androidwallet.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trackingserver.TrackingServer

/**
 * Device registration (the main screen's profile update): the root's push service identifies the person with the
 * attributes the main screen watches and registers this device's push token for them at the tracking server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdateTest {

    private lateinit var server: TrackingServer

    @Before
    fun startServer() {
        server = TrackingServer.start(0)
        System.setProperty("customerio.track.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("customerio.track.url")
        server.stop()
    }

    @Test
    fun profileUpdateIdentifiesThePersonAndRegistersTheDevice() {
        val pushService = App.appComponent.pushService
        val token = FirebaseMessaging.getInstance().token.result

        with(pushService) {
            updateProfile(withDeviceAttributes(buildProfile(ValvoNorParams("user-7", true, true, false)))).blockingAwait()
        }

        val customer = server.customer("user-7")
        assertEquals(true, customer.attributes["authorised"])
        assertEquals(true, customer.attributes["push_tx_status_enabled"])
        assertEquals(false, customer.attributes["alerts_added"])
        assertEquals(setOf(token), customer.devices.keys)
    }
}
