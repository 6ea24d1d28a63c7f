/*
 * Checks the two push-token jobs against the wallet records of the AlertsBackend rule for account
 * u-1. The first test runs SendPushTokenUseCase's flow, which registers the device's Firebase
 * token and sets the submitted flag. A second run after the token is deleted on the backend adds
 * nothing back. The second test seeds a registered token and a set flag, builds the registrar
 * through TaskProvider, and polls until the flag clears. It then checks the token is gone.
 */
package app.push4

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import io.noone.androidwallet.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.AlertsBackend
import java.util.concurrent.TimeUnit

/**
 * The push token jobs: the main screen's SendPushTokenUseCase registers the device's token for the wallet once; the logout's
 * PushTokenRegistrar (built by its first-commit factory TaskProvider) removes it and clears the sent flag.
 */
@RunWith(RobolectricTestRunner::class)
class SendPushTokenTest {
    @get:Rule
    val backend = AlertsBackend()
    private val wallets = backend.wallets

    @Test
    fun theTokenIsRegisteredForTheWalletAndNotSentAgain() {
        backend.signIn()
        val root = App.appComponent
        val token = FirebaseMessaging.getInstance().token.result

        val first = root.sendPushTokenUseCaseProvider.get().createPushTokenFlow().test()
        // Idling the main looper lets main-thread work in the flow run before the await below.
        shadowOf(Looper.getMainLooper()).idle()
        first.await(10, TimeUnit.SECONDS)
        first.assertComplete()
        assertEquals(setOf(token), wallets.pushTokens("u-1"))
        assertTrue(root.dataStoreGatewayProvider.get().firebaseTokenSubmittedFlow.value!!)

        // Deleting the token on the backend makes a second send visible: if the flow sent again,
        // the token would reappear.
        wallets.handle("DELETE", "u-1/ptoken/$token", emptyMap(), null)
        root.sendPushTokenUseCaseProvider.get().createPushTokenFlow().test().await(10, TimeUnit.SECONDS)
        assertEquals(emptySet<String>(), wallets.pushTokens("u-1"))
    }

    @Test
    fun theRegistrarRemovesTheTokenAndClearsTheSentFlag() {
        backend.signIn()
        val root = App.appComponent
        val token = FirebaseMessaging.getInstance().token.result
        // Registers the token on the backend and marks it sent, the state the registrar starts
        // from.
        wallets.handle("POST", "u-1/ptoken/$token", emptyMap(), null)
        val store = root.dataStoreGatewayProvider.get().apply { setFirebaseTokenSubmitted(true) }

        val registrar = TaskProvider(root.pushTokenGatewayProvider, root.firebaseDataProviderProvider, root.dataStoreGatewayProvider)
            .get() as PushTokenRegistrar
        registrar.observePushToken()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper each round so the registrar's
        // main-thread work can run, until the sent flag turns false.
        while (store.firebaseTokenSubmittedFlow.value!! && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(emptySet<String>(), wallets.pushTokens("u-1"))
        assertFalse(store.firebaseTokenSubmittedFlow.value!!)
    }
}
