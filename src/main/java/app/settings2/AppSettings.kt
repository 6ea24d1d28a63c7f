/*
 * Holds the context, device settings, permission checker and preferences. Two static helpers
 * answer from them whether notifications may be posted and which theme name to report.
 */
package app.settings2

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.media.isDarkMode
import app.wallet10.ThemeMode
import device.DeviceGateway
import permissions.PermissionChecker
import java.util.Locale

class AppSettings(
        val context: Context,
        val deviceGateway: DeviceGateway,
        val analyticsGateway: PermissionChecker,
        val sharedPreferences: SharedPreferences,
) {
    /** The device settings under the name the disabled-flag filter reads them by (app.analytics.MultiActionHandler.test). */
    val statusProvider: DeviceGateway get() = deviceGateway


    companion object {
        /**
         * On Android 13 (TIRAMISU) and later, the POST_NOTIFICATIONS runtime permission must be
         * granted first; on older versions only the device's notification setting decides.
         */
        fun canPostNotifications(appSettings: AppSettings): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!appSettings.analyticsGateway.check(Manifest.permission.POST_NOTIFICATIONS)) {
                    return false
                }
            }
            if (!appSettings.deviceGateway.areNotificationsEnabled()) {
                return false
            }
            return true
        }

        fun getThemeName(appSettings: AppSettings): String {
            val themeMode = appSettings.deviceGateway.getThemeMode()
            val name = when (themeMode) {
                // DARK is checked against the current configuration, so it reports "light" when
                // the configuration is not in dark mode; any other mode is reported under its own
                // name.
                ThemeMode.DARK -> {
                    if (appSettings.context.resources.configuration.isDarkMode()) {
                        "DARK"
                    } else "LIGHT"
                }
                else -> themeMode.name
            }
            // Locale.ROOT keeps the result the same under every locale, e.g. "DARK" always becomes
            // "dark".
            return name.lowercase(Locale.ROOT)
        }
    }
}
