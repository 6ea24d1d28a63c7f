package app.locale

import android.app.Application
import android.content.Context
import org.json.JSONObject
import java.util.Locale

/**
 * The app language at start: the language the user chose (the "lingver_preference" store that the
 * locale settings write: language_key = {"language","country","variant"}, follow_system_locale_key)
 * becomes the default locale and the application's configuration. Without a choice, or when the
 * app follows the system language, the system locale stays.
 */
object LocaleManager {
    @JvmStatic
    fun initialize(application: Application) {
        val prefs = application.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)
        val saved = prefs.getString("language_key", null)
        if (saved.isNullOrBlank() || prefs.getBoolean("follow_system_locale_key", false)) return
        val json = JSONObject(saved)
        val locale = Locale(json.getString("language"), json.getString("country"), json.getString("variant"))
        Locale.setDefault(locale)
        val resources = application.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
