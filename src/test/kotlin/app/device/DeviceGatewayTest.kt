package app.device

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.gateway.AppSettingsController
import app.wallet10.ThemeMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The device settings the app keeps (DeviceGateway, as the app implements it): a theme change is applied and announced to
 * the observers of the analytics user properties.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceGatewayTest {

    @After
    fun resetTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun themeChangeIsAppliedAndAnnounced() {
        val gateway: DeviceGateway = AppSettingsController(RuntimeEnvironment.getApplication())
        val changes = gateway.observeParams().test()

        gateway.setThemeMode(ThemeMode.DARK)
        assertEquals(ThemeMode.DARK, gateway.getThemeMode())
        gateway.setThemeMode(ThemeMode.SYSTEM)
        assertEquals(ThemeMode.SYSTEM, gateway.getThemeMode())

        changes.assertValueCount(2)
        assertTrue(gateway.isChannelEnabled("no_such_channel"))
    }
}
