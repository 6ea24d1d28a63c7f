/*
 * Implements DeviceGateway on top of Android system services: the theme mode through
 * AppCompatDelegate, notification channel state, biometric hardware, network reachability and a
 * stored dark-mode flag. setThemeMode and notifyChanged both push a Unit into the changes relay,
 * and observeParams exposes that stream so callers can reload settings. The init block reads the
 * current configuration's dark mode into the flag and initializes LocaleManager when the
 * controller is built.
 */
package app.gateway

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.core.app.NotificationManagerCompat
import app.R
import app.biometric.BiometricType
import app.device.DeviceGateway
import app.locale.LocaleManager
import app.relay.ChangeRelay
import app.wallet10.ThemeMode
import app.media.isDarkMode
import io.reactivex.rxjava3.core.Observable

class AppSettingsController(
    val application: Application,
) : DeviceGateway {

    /**
     * Carries one Unit per settings change, and observers reach it only through observeParams.
     */
    val changes = ChangeRelay<Unit>()

    /**
     * Starts as whether the launch configuration is dark. After that it changes only through
     * setEnabled and does not follow setThemeMode.
     */
    private var enabled: Boolean

    init {
        enabled = application.resources.configuration.isDarkMode()
        LocaleManager.initialize(application)
    }

    /**
     * Any mode other than yes or no reads back as SYSTEM, including follow-system, auto-battery
     * and unspecified, so a value set through setThemeMode(SYSTEM) round-trips.
     */
    override fun getThemeMode(): ThemeMode = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK
        AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT
        else -> ThemeMode.SYSTEM
    }

    override fun setThemeMode(mode: ThemeMode) {
        val nightMode = when (mode) {
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            // Before Android Q there is no system dark setting to follow, so SYSTEM falls back to
            // night mode driven by battery saver.
            ThemeMode.SYSTEM -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            }
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // Emitted after the mode is applied, so observers read the new value.
        notifyChanged()
    }

    override fun isChannelEnabled(channelId: String): Boolean {
        val notificationManager = NotificationManagerCompat.from(application)
        return if (!notificationManager.areNotificationsEnabled()) {
            false
        } else {
            val channel = notificationManager.getNotificationChannel(channelId)
            // A channel that does not exist yet counts as enabled, and one set to IMPORTANCE_NONE
            // counts as disabled.
            if (channel == null) true
            else if (channel.importance == NotificationManager.IMPORTANCE_NONE) false
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A channel inside a blocked group is treated as disabled.
                val group = channel.group?.let { groupId ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        notificationManager.getNotificationChannelGroup(groupId)
                    } else {
                        notificationManager.notificationChannelGroups.find { it.id == groupId }
                    }
                }
                group == null || !group.isBlocked
            } else true
        }
    }

    override fun getBiometricTypes(): Set<BiometricType> {
        val authAvailableStatus = BiometricManager.from(application)
            .canAuthenticate()
        return when {
            // Any status other than success yields an empty set, such as no enrolled biometrics or
            // no hardware, even when sensors are declared.
            authAvailableStatus != BiometricManager.BIOMETRIC_SUCCESS -> emptySet()
            else -> linkedSetOf<BiometricType>().apply {
                if (application.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                    add(BiometricType.FINGERPRINT)
                }
                if (application.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
                    add(BiometricType.FACE)
                }
                if (application.packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)) {
                    add(BiometricType.IRIS)
                }
            }
        }
    }

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun areNotificationsEnabled(): Boolean {
        val channelId = application.getString(R.string.notification_channel_id)
        return isChannelEnabled(channelId)
    }

    override fun notifyChanged() {
        changes.accept(Unit)
    }

    override fun observeParams(): Observable<Unit> = changes.hide()

    override fun isNetworkAvailable(): Boolean = try {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // The network needs the internet capability and one of the cellular, VPN, Wi-Fi or
        // Ethernet transports. An internet network over another transport, such as Bluetooth,
        // reports false.
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    } catch (e: Exception) {
        // Any failure while querying the connectivity service is printed and treated as offline.
        e.printStackTrace()
        false
    }
}
