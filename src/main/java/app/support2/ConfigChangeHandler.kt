/*
 * Handles a configuration change for LocaleManager. If the stored settings follow the system, the
 * new system locale is saved as JSON and applied to the application. Otherwise the stored locale
 * is applied again, so the user's chosen language replaces the system's.
 */
package app.support2

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import app.support2.ApproveResponseMapper.Companion.getLocaleCompat
import app.wallet.id.AddressParser
import org.json.JSONObject

class ConfigChangeHandler(
    private val manager: LocaleManager,
    private val application: Application
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?) = when {
        else -> {
            (value as Configuration).apply {
                // This must run before the branch below, because the follow-system path reads
                // currentLocale.
                manager.currentLocale = getLocaleCompat(this)
            }

            val storage = manager.storage

            if (storage.isFollowSystemLocale()) {
                val locale = manager.currentLocale
                val json = JSONObject()
                json.put("language", locale.language)
                json.put("country", locale.country)
                json.put("variant", locale.variant)
                (storage.store as SharedPreferences).edit().putString("language_key", json.toString()).apply()
                AddressParser.setAppLocale(application, locale)
                val appContext = application.applicationContext
                if (appContext != application) {
                    AddressParser.setAppLocale(appContext, locale)
                }
            } else {
                // This path ignores the new system locale and keeps the language chosen by the
                // user.
                val locale = storage.getLocale()

                AddressParser.setAppLocale(application, locale)

                val appContext = application.applicationContext
                if (appContext != application) {
                    AddressParser.setAppLocale(appContext, locale)
                }
            }
            Unit
        }
    }
}
