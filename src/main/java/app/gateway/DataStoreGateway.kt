/*
 * Keeps app settings in SharedPreferences and mirrors several of them into in-memory holders, so
 * callers can read the current value and follow its changes. Each holder is seeded from the stored
 * value when the gateway is built. Each setter that has a holder first writes the preference with
 * apply() and then pushes the same value into the holder, so a subscriber told of a change can
 * already read that value from prefs. The anti-spam switch goes through a replaying
 * MutableSharedFlow instead of a holder. Replace-by-fee, paper wallet onboarding and the cleared
 * and reset flags live only in prefs and have no change stream.
 */
package app.gateway

import android.content.SharedPreferences
import app.bundle.subscribeOnIoFlowable
import app.rx.ReactiveStateUtil
import io.reactivex.rxjava3.core.Flowable as BalanceStream
import app.wallet10.ThemeMode
import io.reactivex.rxjava3.core.ObservableSource
import app.relay.StateHolder
import app.rx.ObservableUtil
import app.storage.SettingsStore
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Gateway for settings kept in shared preferences, publishing their changes through relays
class DataStoreGateway(
    @JvmField val prefs: SharedPreferences
) : SettingsStore {
    /**
     * Seeded with the stored rating, or 0 when none has been saved; setAppRating keeps it in step
     * with prefs.
     */
    @JvmField
    val appRatingFlow: StateHolder<Int> = StateHolder.createDefault(prefs.getInt(APP_RATING, 0))

    /**
     * The elvis guards the platform-typed getString result, so the holder never starts with null,
     * and an unsaved login starts as an empty string.
     */
    @JvmField
    val connectedAccountLoginFlow: StateHolder<String> =
        StateHolder.createDefault(prefs.getString(CONNECTED_ACCOUNT_LOGIN, "") ?: "")

    /**
     * Property initializers run in declaration order after the prefs constructor property is set,
     * so this getter call already reads the stored flag, which is true when unset.
     */
    @JvmField
    val balanceVisibleFlow: StateHolder<Boolean> = StateHolder.createDefault(isBalanceVisible())

    @JvmField
    val notificationsAlertFlow: StateHolder<Boolean> =
        StateHolder.createDefault(isNotificationsPermissionAlertShown())

    @JvmField
    val firebaseTokenSubmittedFlow: StateHolder<Boolean> =
        StateHolder.createDefault(prefs.getBoolean(FIREBASE_TOKEN_IS_SUBMITTED_KEY, false))

    /**
     * Starts from getDarkMode(), so a stored ordinal outside ThemeMode.entries makes construction
     * of the gateway throw.
     */
    @JvmField
    val darkModeFlow: StateHolder<ThemeMode> = StateHolder.createDefault(getDarkMode())

    /**
     * replay = 1 hands each new collector the latest switch value, and DROP_OLDEST lets tryEmit
     * always succeed by replacing the buffered value instead of suspending.
     */
    @JvmField
    val sharedEvents: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The anti-spam switch, now and on each change. */
    fun observeFlag(): Flow<Boolean> = sharedEvents

    /** The preferences the settings are kept in. */
    fun dataStore(): SharedPreferences = prefs

    /**
     * Must stay below the sharedEvents declaration, because init blocks and property initializers
     * run in textual order.
     */
    init {
        // The first value is emitted from a launched coroutine, so a collector that starts before
        // the coroutine runs gets nothing until then.
        GlobalScope.launch {
            sharedEvents.emit(isTronAntiSpam())
        }
    }

    /** The chosen appearance, now and on each change (the general settings' appearance row). */
    fun observeAppearance(): BalanceStream<ThemeMode> = darkModeFlow.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Reads the stored int as an index into ThemeMode.entries; for example, nothing stored gives
     * entries[2]. Reordering the enum changes which mode every saved value means.
     */
    override fun getDarkMode(): ThemeMode =
        ThemeMode.entries[prefs.getInt(MODE_KEY, DEFAULT_DARK_MODE)]

    override fun isBalanceVisible(): Boolean =
        prefs.getBoolean(IS_BALANCE_VISIBLE_KEY, true)

    override fun markPaperWalletOnboardingComplete() {
        prefs.edit().putBoolean(IS_PAPER_WALLET_ON_BOARDING_COMPLETE_KEY, true).apply()
    }

    override fun isTronAntiSpam(): Boolean = prefs.getBoolean(TRON_ANTI_SPAM_KEY, true)


    override fun isPaperWalletOnboardingComplete(): Boolean =
        prefs.getBoolean(IS_PAPER_WALLET_ON_BOARDING_COMPLETE_KEY, false)

    /**
     * Defaults to enabled; with no holder behind it, a change is seen only by calling this again.
     */
    override fun isReplaceByFeeBitcoinEnabled(): Boolean =
        prefs.getBoolean(IS_ENABLE_REPLACE_BY_FEE_BITCOIN_KEY, true)


    override fun isNotificationsPermissionAlertShown(): Boolean =
        prefs.getBoolean(IS_NOTIFICATIONS_PERMISSION_ALERT_KEY, false)

    // --- Flow-style properties ---
    override fun firebaseTokenSubmittedFlow(): ObservableSource<Boolean> =
        ReactiveStateUtil.combine(firebaseTokenSubmittedFlow, firebaseTokenSubmittedFlow)


    override fun setFirebaseTokenSubmitted(value: Boolean) {

        prefs.edit().putBoolean(FIREBASE_TOKEN_IS_SUBMITTED_KEY, value).apply()


        firebaseTokenSubmittedFlow.accept(value)

    }

    /**
     * Writes only to prefs, so no stream is notified of the change.
     */
    override fun setReplaceByFeeBitcoinEnabled(value: Boolean) {
        prefs.edit().putBoolean(IS_ENABLE_REPLACE_BY_FEE_BITCOIN_KEY, value).apply()

    }

    override fun darkModeFlow(): ObservableSource<ThemeMode> =
        ReactiveStateUtil.combine(darkModeFlow, darkModeFlow)

    override fun setDarkMode(value: ThemeMode) {
        // Stores the ordinal that getDarkMode indexes entries with, so a saved mode reads back as
        // the same mode as long as the enum order is unchanged.
        prefs.edit().putInt(MODE_KEY, value.ordinal).apply()

        darkModeFlow.accept(value)

    }

    /**
     * The prefs write happens before the event is emitted, in call order, so the replayed value
     * matches the stored one.
     */
    override fun setTronAntiSpam(enabled: Boolean) {
        prefs.edit().putBoolean(TRON_ANTI_SPAM_KEY, enabled).apply()
        sharedEvents.tryEmit(enabled)

    }

    override fun connectedAccountLoginFlow(): ObservableSource<String> =
        ReactiveStateUtil.combine(connectedAccountLoginFlow, connectedAccountLoginFlow)

    override fun setConnectedAccountLogin(value: String) {
        prefs.edit().putString(CONNECTED_ACCOUNT_LOGIN, value).apply()

        connectedAccountLoginFlow.accept(value)

    }

    override fun setAppRating(value: Int) {
        prefs.edit().putInt(APP_RATING, value).apply()

        appRatingFlow.accept(value)

    }


    override fun setNotificationsPermissionAlertShown(value: Boolean) {
        prefs.edit().putBoolean(IS_NOTIFICATIONS_PERMISSION_ALERT_KEY, value).apply()

        notificationsAlertFlow.accept(value)

    }

    /** Stores the rating the user gave the app (the rating step, app.domain.interactors.ResultTask), as [setAppRating]. */
    fun update(rating: Int) = setAppRating(rating)

    override fun appRatingFlow(): ObservableSource<Int> =
        ReactiveStateUtil.combine(appRatingFlow, appRatingFlow)

    override fun setBalanceVisible(value: Boolean) {
        prefs.edit().putBoolean(IS_BALANCE_VISIBLE_KEY, value).apply()

        balanceVisibleFlow.accept(value)

    }

    override fun balanceVisibleFlow(): ObservableSource<Boolean> =
        ReactiveStateUtil.combine(balanceVisibleFlow, balanceVisibleFlow)


    /**
     * BackpressureStrategy.LATEST keeps only the newest mode when a subscriber falls behind.
     */
    override fun observeDarkMode(): BalanceStream<ThemeMode> {
        return (
            ReactiveStateUtil.combine(darkModeFlow, darkModeFlow)
                .toFlowable(BackpressureStrategy.LATEST)
        ).subscribeOnIoFlowable()
    }


    /**
     * Hands out the same mutable flow that observeFlag exposes, so a caller can emit into it
     * without writing prefs.
     */
    override fun getSharedEvents(): MutableSharedFlow<Boolean> = sharedEvents

    /** Marks the signed-in user's local data as cleared (the logout and the backup alert's reset set it). */
    fun setCleared(value: Boolean) {
        prefs.edit().putBoolean(IS_CLEARED_KEY, value).apply()
    }

    /** Marks a reset of the app's state as pending (the logout sets it). */
    fun setResetPending(value: Boolean) {
        prefs.edit().putBoolean(IS_RESET_PENDING_KEY, value).apply()
    }

    companion object {
        /**
         * DEFAULT_DARK_MODE is an index into ThemeMode.entries, used when MODE_KEY is unset.
         */
        const val DEFAULT_DARK_MODE = 2
        /**
         * These strings are the stored keys. Changing one leaves previously saved values unread,
         * so the getter falls back to its default.
         */
        private const val MODE_KEY = "dark_mode"
        private const val TRON_ANTI_SPAM_KEY = "tron_antispam"
        private const val IS_PAPER_WALLET_ON_BOARDING_COMPLETE_KEY =
            "is_paper_wallet_onboarding_complete"
        private const val IS_ENABLE_REPLACE_BY_FEE_BITCOIN_KEY =
            "is_enable_replace_by_fee_bitcoin"
        private const val IS_NOTIFICATIONS_PERMISSION_ALERT_KEY =
            "is_notifications_permission_alert_was_showed"
        private const val IS_BALANCE_VISIBLE_KEY = "is_balance_visible"
        private const val FIREBASE_TOKEN_IS_SUBMITTED_KEY = "firebase_token_is_submitted"
        private const val CONNECTED_ACCOUNT_LOGIN = "connected_account_login"
        private const val APP_RATING = "app_rating"
        private const val IS_CLEARED_KEY = "is_cleared"
        private const val IS_RESET_PENDING_KEY = "is_reset_pending"
    }
}
