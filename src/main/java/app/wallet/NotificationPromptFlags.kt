package app.wallet

import android.content.SharedPreferences
import app.api3.PreferencesStore
import io.noone.androidwallet.App

/** Whether the notification settings screen was offered after the permission prompt (AmountPolicy kind 9 offers it once). */
class NotificationPromptFlags(private val preferences: SharedPreferences) {
    fun isSettingsPromptShown(): Boolean = preferences.getBoolean(KEY, false)

    fun setSettingsPromptShown(shown: Boolean) = preferences.edit().putBoolean(KEY, shown).apply()

    private companion object {
        const val KEY = "notifications_settings_prompt_shown"
    }
}

/** The prompt's flags, kept in the app's settings file beside the notification settings (app.gateway.NotificationSettingsStore's). */
val PreferencesStore.preferences: NotificationPromptFlags
    get() = NotificationPromptFlags(App.appComponent.application.getSharedPreferences("app_mode", 0))
