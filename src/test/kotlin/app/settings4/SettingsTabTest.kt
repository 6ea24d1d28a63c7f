/*
 * Drives the main screen's Settings tab under Robolectric. Each test signs an account in, opens
 * the tab and waits for its list to show text. It then taps a row or the header and checks the
 * result: a fragment on top, a started chooser intent, a stored preference, a clipboard entry or a
 * database change. openSettingsTab is the shared start, and openRowScreen adds the tap and a wait
 * for a fragment of the expected type on top. Work comes back to the main thread from background
 * threads, so each check follows a waitFor, and the assert after it is what reports a timeout.
 * Some tests set up state first through the "app_mode" preferences.
 */
package app.settings4

import about.AboutScreen
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatDelegate
import app.logout.LogoutFragment
import app.wallet10.ThemeMode
import app.pin.PinScreen
import app.bundle.sha512Hex
import io.noone.androidwallet.data.database.AppDatabase
import app.settings.security.SecurityFragment
import android.widget.EditText
import android.os.Looper
import appearance.AppearanceFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import io.noone.androidwallet.App
import io.noone.androidwallet.StartTest
import java.util.concurrent.Executors
import login.LoginFallbackFragment
import org.robolectric.Robolectric
import app.testing.texts
import app.testing.waitFor
import fiat.selector.FiatSelectorFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session2.SessionsFragment
import testkit.SignedInAccount
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts

/**
 * The Settings tab of the main screen lists its rows; the About row opens the About screen, the Currency row the currency selector,
 * Send feedback the mail app; a connected backup account gets its row. The header (the wallet id) copies the id.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    /**
     * Signs in before the main screen is opened on the settings tab, then returns the activity and
     * the settings list once that list shows at least one text.
     */
    private fun openSettingsTab(): Pair<MainActivity, RecyclerView> {
        SignedInAccount.signIn()
        val activity = openMainScreen(R.id.settings_tab)
        // The lambda looks the fragment up again on every call, because the fragment or its view
        // may not exist yet. Each ?. then yields null, and orEmpty in the wait turns that into an
        // empty list, so the wait goes on.
        val list = { activity.shown<SettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts().orEmpty().isNotEmpty() }
        // The !! fails here if the list never appeared within waitFor's 10 s.
        return activity to list()!!.apply { shownTexts() }
    }

    /**
     * The last fragment in the activity's manager that has a view, taken as the screen on top. It
     * is null when no fragment has a view.
     */
    private fun MainActivity.top() = supportFragmentManager.fragments.lastOrNull { it.view != null }

    /** The settings tab with its row [title] tapped: the screen of type [T] that it opened on top. */
    private inline fun <reified T : Fragment> openRowScreen(title: String): Pair<MainActivity, T> {
        // Starts from a fresh tab, then taps the row whose title matches and waits up to 10 s for
        // a T on top.
        val (activity, list) = openSettingsTab()
        list.row(title).performClick()
        waitFor { activity.top() is T }
        // waitFor returns quietly on timeout, so this assert is what fails, with the top fragment
        // as its message. The cast on the next line cannot fail once it passes.
        assertTrue(activity.top().toString(), activity.top() is T)
        return activity to activity.top() as T
    }

    /**
     * Checks the rows' titles and values, the header's wallet id and its copy to the clipboard,
     * and the About row.
     */
    @Test
    fun theSettingsTabListsItsRowsAndTheAboutRowOpensAbout() {
        val (activity, list) = openSettingsTab()
        val rows = list.texts()
        // Each of the eight titles must be among the list's texts. Their order is not checked.
        for (row in listOf("Security", "Currency", "Theme", "Notifications", "Privacy", "About", "Send feedback", "Exit")) {
            assertTrue(rows.toString(), rows.contains(row))
        }
        // The theme row shows the stored theme; the currency row the selected currency's code.
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.settings_appearance_system)))
        // A fresh account is expected to show USD in the currency row.
        assertTrue(rows.toString(), rows.contains("USD"))
        // The header shows the wallet id (the signed-in account's user id).
        val header = activity.shown<SettingsFragment>()!!.binding!!.title
        // The header's text is filled in asynchronously, so the test waits for the id before
        // asserting it.
        waitFor { header.text.toString() == "u-1" }
        assertEquals("u-1", header.text.toString())
        // Tapped, the header copies the wallet id.
        activity.shown<SettingsFragment>()!!.binding!!.content.performClick()
        // The clipboard's first item must hold the id. If no clip was set, the null chain gives
        // null and the assert fails.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("u-1", clipboard.primaryClip?.getItemAt(0)?.text?.toString())

        list.row("About").performClick()
        waitFor { activity.top() is AboutScreen }
        assertTrue(activity.top().toString(), activity.top() is AboutScreen)
    }

    @Test
    fun theCurrencyRowOpensTheCurrencySelector() {
        openRowScreen<FiatSelectorFragment>("Currency")
    }

    /**
     * Tapping Send feedback must start a chooser whose wrapped intent is a SENDTO.
     */
    @Test
    fun theFeedbackRowOpensTheMailApp() {
        val (activity, list) = openSettingsTab()
        list.row("Send feedback").performClick()
        var started: Intent? = null
        // nextStartedActivity takes the next started intent off the shadow's queue on each call,
        // so the lambda keeps the first non-null one in started.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started?.action)
        // The chooser carries the mail intent as its EXTRA_INTENT parcelable.
        assertEquals(Intent.ACTION_SENDTO, started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }

    /**
     * A login stored in "connected_account_login" must show up as a row of its own.
     */
    @Test
    fun aConnectedBackupAccountIsListed() {
        // commit writes synchronously, so the value is stored before the tab builds its rows.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit()
            .putString("connected_account_login", "ann@example.org").commit()
        val (_, list) = openSettingsTab()
        assertTrue(list.texts().toString(), list.texts().contains("ann@example.org"))
    }

    /**
     * Stores a connected login, taps Exit, confirms in the dialog and checks that the login, the
     * stored wallet and the signed-in start screen are all gone.
     */
    @Test
    fun theExitRowAsksAndLogsOut() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", Context.MODE_PRIVATE)
        prefs.edit().putString("connected_account_login", "ann@example.org").commit()
        val (activity, list) = openSettingsTab()
        list.row("Exit").performClick()
        // The logout dialog sits two child-manager levels below the activity's fragments.
        // firstOrNull gives null once it is dismissed, which the later wait relies on.
        fun dialog() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<LogoutFragment>().firstOrNull()
        waitFor { dialog()?.view != null }
        val logout = dialog()!!
        // In this test the negative button is the one that leads to the logout.
        logout.binding.negativeButton.performClick()
        // Whatever fragment is in the primary_content container, re-read on each call.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.primary_content) }
        waitFor { dialog() == null && screen() is LoginFallbackFragment }
        assertEquals(null, dialog())
        // The login is left as an empty string, not removed, so the null default would not come
        // back.
        assertEquals("", prefs.getString("connected_account_login", null))
        // The stored wallet is removed: the login screen shows, now and at the next start.
        assertTrue(screen().toString(), screen() is LoginFallbackFragment)
        // The DAO query runs on a separate single-thread executor, and get() blocks until it
        // returns. No user ids may remain.
        assertTrue(Executors.newSingleThreadExecutor().submit<List<String>> {
            App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds() }.get().isEmpty())
        // A second, freshly set-up MainActivity must also start on the login screen, as the next
        // start of the app would.
        assertTrue(StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get()) is LoginFallbackFragment)
    }

    @Test
    fun thePrivacyRowOpensTheWalletConnectSessions() {
        val (activity, screen) = openRowScreen<SessionsFragment>("Privacy")
        // The sessions screen's header must show the wallet connect v1 title string.
        assertEquals(activity.getString(R.string.fragment_wallet_connect_v1_title), screen.binding.header.title.text.toString())
    }

    @Test
    fun theThemeRowOpensTheAppearanceScreenWhichStoresThePickedTheme() {
        val screen = openRowScreen<AppearanceFragment>("Theme").second
        // The stored theme (System by default) is shown.
        assertTrue(screen.binding.systemSwitch.isChecked)
        // The default night mode is process-wide, so it is saved here and restored in finally.
        // That way the dark mode set by the click does not carry into other tests.
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        try {
            screen.binding.darkRadio.performClick()
            // Both the stored theme and the applied mode are checked right after the click, with
            // no wait in between.
            assertEquals(ThemeMode.DARK, App.appComponent.dataStoreGatewayProvider.get().getDarkMode())
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }

    /**
     * Opens Security from the tab, checks the weak level shown without a backup, and turns
     * biometrics on through its row.
     */
    @Test
    fun theSecurityRowOpensTheSecurityScreenWhoseBiometricsRowTurnsBiometricsOn() {
        val (activity, list) = openSettingsTab()
        list.row("Security").performClick()
        // The switch listens once the model's biometrics state has come (showBiometricEnabled).
        waitFor { (activity.top() as? SecurityFragment)?.let { it.binding?.tvSecurityLevel?.text?.isNotEmpty() == true && it.requireViewModel().biometricEnabled.value != null } == true }
        val screen = activity.top() as SecurityFragment
        // No backup yet: the weak level.
        assertEquals(activity.getString(R.string.security_level_weak), screen.binding!!.tvSecurityLevel.text.toString())
        // Tapping the row must set the credentials' biometrics flag.
        screen.binding!!.settingsRow.performClick()
        val credentials = App.appComponent.appDatabaseProvider.get().credentialDao
        // Each poll reads the flow's current value with first() inside runBlocking.
        waitFor { runBlocking { credentials.isBiometricEnabledFlow().first() } }
        assertTrue(runBlocking { credentials.isBiometricEnabledFlow().first() })
    }

    /**
     * Changes the PIN from the Security screen and checks the new stored value and the return to
     * Security.
     */
    @Test
    fun theSecurityScreensPinRowChangesThePin() {
        val (activity, list) = openSettingsTab()
        val db = App.appComponent.appDatabaseProvider.get()
        // Reads the pin column of the first credentials row straight through SQLite, bypassing the
        // DAO, so the stored (encrypted) form can be compared.
        fun storedPin() = db.openHelper.readableDatabase.query("SELECT pin FROM credentials").use { it.moveToFirst(); it.getString(0) }
        // The value before the change, so the wait below can tell when a new PIN has been stored.
        val before = storedPin()
        list.row("Security").performClick()
        waitFor { (activity.top() as? SecurityFragment)?.binding != null }
        (activity.top() as SecurityFragment).binding!!.addAlert.performClick()
        waitFor { activity.top() is PinScreen }
        // The PIN field is looked up on the PIN screen now on top.
        val input = activity.top()!!.requireView().findViewById<EditText>(R.id.pin_edit_text)
        input.setText("654321")
        // The same PIN is entered twice. The main looper runs between the two entries, so the
        // screen handles the first before the second arrives.
        shadowOf(Looper.getMainLooper()).idle()
        input.setText("654321")
        // Waits for both the stored value to change and the PIN screen to leave the top.
        waitFor { storedPin() != before && activity.top() !is PinScreen }
        // Stored as the other PINs are: the entry's SHA-512, encrypted.
        assertEquals(sha512Hex("654321"), AppDatabase.keystoreGateway.decryptString(storedPin()))
        // After the change the Security screen is on top again.
        assertTrue(activity.top().toString(), activity.top() is SecurityFragment)
    }
}
