/*
 * Checks whether opening the main screen with transaction pushes turned on requests the
 * notification permission. It runs once without the permission and once with it already granted.
 * The shared helper signs in, turns pushes on, starts MainActivity and idles the main looper.
 * Afterwards Robolectric's shadow activity tells which permission request, if any, was made.
 */
package gateway

import android.Manifest
import android.os.Looper
import app.navigation.MainNavigationFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testkit.SignedInAccount
import testkit.StandInServers

/**
 * The Wallet tab asks for the notification permission (the first commit's PermissionResultConsumer) when transaction
 * pushes are on and the app may not post notifications; with the permission held it asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @get:Rule
    val servers = StandInServers()

    private fun openMainScreen(): MainActivity {
        SignedInAccount.signIn()
        // Set before the activity is built, so the Wallet tab finds pushes turned on when it
        // starts.
        App.appComponent.notificationSettingsStoreProvider.get().setTransactionNotificationsEnabled(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fails early if the start lands anywhere but the main navigation.
        assertTrue(StartTest.waitForScreen(activity) is MainNavigationFragment)
        // Idling the main looper repeatedly runs work that the start posts in turn, including the
        // permission request.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    @Test
    fun transactionPushesWithoutThePermissionAskForIt() {
        val request = shadowOf(openMainScreen()).lastRequestedPermission
        // Exactly one permission is expected in the request, POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request?.requestedPermissions?.toList())
    }

    @Test
    fun aHeldPermissionIsNotAskedFor() {
        // Granted before the screen opens, so no request is expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(shadowOf(openMainScreen()).lastRequestedPermission)
    }
}
