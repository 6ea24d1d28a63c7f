package app.device

import app.biometric.BiometricType
import app.wallet10.ThemeMode
import io.reactivex.rxjava3.core.Observable

/**
 * What the device says about the app and the device-level settings it keeps: theme mode, notification
 * permission and channels, biometric hardware, network. The app's implementation is
 * app.gateway.AppSettingsController.
 */
interface DeviceGateway {
    fun getThemeMode(): ThemeMode

    fun setThemeMode(mode: ThemeMode)

    fun isChannelEnabled(channelId: String): Boolean

    fun getBiometricTypes(): Set<BiometricType>

    /** The same, under the name the lock screen's steps call (app.main.rx.LockStateConsumer). */
    fun supportedTypes(): Set<BiometricType> = getBiometricTypes()

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    /** Whether the app may show notifications (its notification channel is not blocked). */
    fun areNotificationsEnabled(): Boolean

    /** Whether notifications are enabled for the given package; only this app's own package can be asked. */
    fun isEnabled(packageName: String): Boolean = areNotificationsEnabled()

    fun notifyChanged()

    /** Emits whenever a device setting that the analytics report may have changed (theme mode, notifications). */
    fun observeParams(): Observable<Unit>

    fun isNetworkAvailable(): Boolean
}
