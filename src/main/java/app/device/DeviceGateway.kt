package app.device

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import app.wallet10.ThemeMode
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/** What the device says about the app: whether it may show notifications, and the theme mode in force. */
class DeviceGateway(private val context: Context) {
    private val paramChanges = PublishRelay.create<Unit>()

    /**
     * Emits whenever something the analytics report about the device may have changed: the theme mode
     * or the notification permission/settings (see [notifyParamsChanged]).
     */
    fun observeParams(): Observable<Unit> = paramChanges.hide()

    /** Called by the code that changes the theme mode or learns of a notification permission change. */
    fun notifyParamsChanged() = paramChanges.accept(Unit)

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether notifications are enabled for the given package; only this app's own package can be asked. */
    fun isEnabled(packageName: String): Boolean = packageName == context.packageName && areNotificationsEnabled()

    fun getThemeMode(): ThemeMode = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK
        AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT
        else -> ThemeMode.SYSTEM
    }
}
