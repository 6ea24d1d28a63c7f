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

/** The main screen's push-device re-registration (ClearSessionTask over the app's PushService): the SDK's stored token is registered for the person. */
@RunWith(RobolectricTestRunner::class)
class PushTokenResaveTest {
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
    fun theStoredTokenIsRegisteredForTheIdentifiedPerson() {
        val push = App.appComponent.pushService
        push.updateProfile(ValvoNorParams(identifier = "u-1", isAuthorized = true)).blockingAwait()
        // The server has lost the device (identify had registered it): the main screen's task registers it again.
        server.customer("u-1").devices.clear()

        ClearSessionTask(push).call()

        assertEquals(setOf(FirebaseMessaging.getInstance().token.result), server.customer("u-1").devices.keys)
    }
}
