/*
 * Checks that when the app follows the system language, a configuration change to a new system
 * locale is written to the language preference. The follow flag is stored and the keystore is
 * installed before MainActivity is built, so the app starts with both in place; the configuration
 * change then goes to the application.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.noone.androidwallet.AndroidKeyStoreStandIn

/** The app's language (app.support2.LocaleManager, started with the app): following the system, a new system language is stored. */
@RunWith(RobolectricTestRunner::class)
class AppLanguageTest {

    @Test
    fun followedSystemLanguageChangeIsStored() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the flag is stored before the activity starts reading
        // preferences.
        prefs.edit().putBoolean("follow_system_locale_key", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.FRANCE) })

        // The language is stored as a JSON object, and its "language" field holds the language
        // code of the new system locale.
        assertEquals("fr", JSONObject(prefs.getString("language_key", null)!!).getString("language"))
    }
}
