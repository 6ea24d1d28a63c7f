package app.push2

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.valvonor.ValvoNorParams
import com.google.firebase.messaging.FirebaseMessaging
import io.noone.androidwallet.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testkit.StandInServers

/** The push jobs of the root's PushService against the tracking server: push opens, device registration, re-registration. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    @get:Rule
    val servers = StandInServers()
    private val server get() = servers.tracking

    /** A push that opens an activity is reported as opened. */
    @Test
    fun pushThatOpensTheAppIsReported() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(app, Activity::class.java)
            .putExtra("CIO-Delivery-ID", "delivery-1")
            .putExtra("CIO-Delivery-Token", "token-1")

        Robolectric.buildActivity(Activity::class.java, intent).create()

        val deadline = System.currentTimeMillis() + 10_000
        while (server.metrics().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val metric = server.metrics().single()
        assertEquals("opened", metric["event"])
        assertEquals("delivery-1", metric["deliveryId"])
    }

    /** The main screen's profile update identifies the person with the watched attributes and registers this device's token. */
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

    /** The main screen's re-registration (ClearSessionTask): the SDK's stored token is registered for the person again. */
    @Test
    fun theStoredTokenIsRegisteredForTheIdentifiedPerson() {
        val push = App.appComponent.pushService
        push.updateProfile(ValvoNorParams(identifier = "u-1", isAuthorized = true)).blockingAwait()
        // The server has lost the device (identify had registered it): the main screen's task registers it again.
        server.customer("u-1").devices.clear()

        ClearSessionTask(push).call()

        assertEquals(setOf(FirebaseMessaging.getInstance().token.result), server.customer("u-1").devices.keys)
    }
}
