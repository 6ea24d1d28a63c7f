/*
 * Keeps three boolean notification switches in the "app_mode" SharedPreferences and mirrors each
 * one in a BehaviorRelay, so subscribers get the current value and every later change. Each setter
 * writes the preference first and then pushes the value to its relay, and every getter defaults to
 * false.
 */
package app.gateway

import android.content.Context
import android.content.SharedPreferences
import app.api3.PreferencesStore
import app.rx.ObservableUtil
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable

class NotificationSettingsStore(@JvmField val context: Context) : PreferencesStore {
    /**
     * Mode 0 is MODE_PRIVATE. This must be declared before the relays, because their initial
     * values read the preferences during construction, which opens the preferences as soon as the
     * store is built.
     */
    private val preferences = lazy { context.getSharedPreferences("app_mode", 0) }

    /**
     * The seed value is read once; later changes reach the relay only through the setters, not
     * through edits made directly to the preferences.
     */
    private val transactionNotificationsSubject =
        BehaviorRelay.createDefault(isTransactionNotificationsEnabled())
    private val exchangeNotificationsSubject = BehaviorRelay.createDefault(isExchangeNotificationsEnabled())
    private val purchaseNotificationsSubject = BehaviorRelay.createDefault(isPurchaseNotificationsEnabled())

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so
     * isTransactionNotificationsEnabled returns the new value even before the relay emits.
     */
    override fun setTransactionNotificationsEnabled(value: Boolean) {
        getPreferences().edit().putBoolean("transaction_notifications_is_enabled", value).apply()
        transactionNotificationsSubject.accept(value)
    }

    override fun isTransactionNotificationsEnabled(): Boolean {
        return getPreferences().getBoolean("transaction_notifications_is_enabled", false)
    }

    /**
     * Passes the transaction relay to ObservableUtil.observe for both arguments.
     */
    override fun observeTransactionNotifications() =
        ObservableUtil.observe(transactionNotificationsSubject, transactionNotificationsSubject)

    override fun setExchangeNotificationsEnabled(value: Boolean) {
        getPreferences().edit().putBoolean("exchange_notifications_is_enabled", value).apply()
        exchangeNotificationsSubject.accept(value)
    }

    override fun isExchangeNotificationsEnabled(): Boolean {
        return getPreferences().getBoolean("exchange_notifications_is_enabled", false)
    }

    override fun setPurchaseNotificationsEnabled(value: Boolean) {
        getPreferences().edit().putBoolean("purchase_notifications_is_enabled", value).apply()
        purchaseNotificationsSubject.accept(value)
    }

    override fun isPurchaseNotificationsEnabled(): Boolean {
        return getPreferences().getBoolean("purchase_notifications_is_enabled", false)
    }

    /**
     * ResetCallable(this) runs only when the Completable is subscribed, and it runs again on each
     * subscription.
     */
    override fun clear(): Completable = Completable.fromCallable(ResetCallable(this))

    private fun getPreferences(): SharedPreferences = preferences.value
}
