/*
 * Declares the stored-settings contract as plain reads and writes, with RxJava streams for the
 * balance flag, theme, app rating, account login and token-submitted flag, plus a coroutine shared
 * flow of Booleans.
 */
package app.storage

import app.wallet10.ThemeMode
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.ObservableSource
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's stored settings (theme, balance visibility, replace-by-fee, anti-spam ...) and their change streams. */
interface SettingsStore {
    fun getDarkMode(): ThemeMode
    fun isBalanceVisible(): Boolean
    /**
     * Takes no value, so through this interface the onboarding flag can only be set, never
     * cleared.
     */
    fun markPaperWalletOnboardingComplete()
    fun isTronAntiSpam(): Boolean
    fun isPaperWalletOnboardingComplete(): Boolean
    fun isReplaceByFeeBitcoinEnabled(): Boolean
    fun isNotificationsPermissionAlertShown(): Boolean
    fun firebaseTokenSubmittedFlow(): ObservableSource<Boolean>
    fun setFirebaseTokenSubmitted(value: Boolean)
    fun setReplaceByFeeBitcoinEnabled(value: Boolean)
    fun darkModeFlow(): ObservableSource<ThemeMode>
    fun setDarkMode(value: ThemeMode)
    fun setTronAntiSpam(enabled: Boolean)
    fun connectedAccountLoginFlow(): ObservableSource<String>
    fun setConnectedAccountLogin(value: String)
    fun setAppRating(value: Int)
    fun setNotificationsPermissionAlertShown(value: Boolean)
    fun appRatingFlow(): ObservableSource<Int>
    fun setBalanceVisible(value: Boolean)
    fun balanceVisibleFlow(): ObservableSource<Boolean>
    /**
     * A second theme stream, as a Flowable rather than an ObservableSource like darkModeFlow.
     */
    fun observeDarkMode(): Flowable<ThemeMode>
    fun getSharedEvents(): MutableSharedFlow<Boolean>
}
