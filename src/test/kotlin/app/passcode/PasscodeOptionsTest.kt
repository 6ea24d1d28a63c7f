/*
 * Runs the switch from a six-digit PIN to a password through the UI. From Security, the add-alert
 * button opens PinScreen, and its passcode-option link opens a sheet with the password and
 * six-digit options, the current one marked. Picking the password closes the sheet and turns the
 * screen into create-then-repeat password entry. After the second submit the screen closes, the
 * lock option reads PASS, and the credentials table holds the keystore-encrypted SHA-512 hex of
 * the password. A Lock message then brings PinScreen back as a lock screen, and the same password
 * dismisses it with no toast shown.
 */
package app.passcode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.LockOption
import app.bundle.sha512Hex
import app.event.UiEvent
import app.pin.PinScreen
import app.settings.security.SecurityFragment
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.data.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testkit.SignedInAccount
import testkit.openSettingsRow
import testkit.row
import testkit.shown
import testkit.shownTexts

/** Security -> the PIN row -> the PIN screen's passcode options: the PIN is set again as a password, which then unlocks the app. */
@RunWith(RobolectricTestRunner::class)
class PasscodeOptionsTest {

    @Test
    fun thePasscodeOptionsSheetSetsThePinAsAPasswordWhichThenUnlocks() {
        SignedInAccount.signIn()
        val activity = openSettingsRow("Security")
        waitFor { activity.shown<SecurityFragment>()?.binding != null }
        activity.shown<SecurityFragment>()!!.binding!!.addAlert.performClick()
        waitFor { activity.shown<PinScreen>() != null }
        val pin = activity.shown<PinScreen>()!!
        pin.binding.tvPasscodeOption.performClick()
        // The sheet is looked up by its tag in the PIN screen's child manager on every call, so
        // the checks can see it appear and then go away.
        fun sheet() = pin.childFragmentManager.findFragmentByTag("passcode_options") as PasscodeOptionsFragment?
        val list = { sheet()?.view?.findViewById<RecyclerView>(R.id.passcode_options_list) }
        waitFor { list()?.shownTexts().orEmpty().isNotEmpty() }
        val password = activity.getString(R.string.passcode_option_password)
        val sixDigits = activity.getString(R.string.passcode_option_six_digits)
        // Empty texts are dropped, leaving the two option titles and the password's description in
        // list order.
        assertEquals(
            listOf(password, activity.getString(R.string.passcode_option_password_description), sixDigits),
            list()!!.shownTexts().filter { it.isNotEmpty() },
        )
        // The PIN's present option (six digits) is the one marked.
        fun marked(row: String) = list()!!.row(row).findViewById<View>(R.id.passcode_option_checkbox).visibility == View.VISIBLE
        // The mark is the checkbox view's visibility; at this point six digits is the current
        // option.
        assertTrue(marked(sixDigits) && !marked(password))
        list()!!.row(password).performClick()
        waitFor { sheet() == null }
        assertEquals(null, sheet())
        // The PIN screen now asks for a password, confirmed with its button.
        assertEquals(activity.getString(R.string.pin_create_password), pin.binding.headerView.text.toString())
        val input = pin.binding.pinInput.pinEditText
        input.setText("secret12")
        pin.binding.actionButton.performClick()
        // The header switches to the repeat prompt only once the first password is taken, so the
        // second entry goes to the confirm step.
        waitFor { pin.binding.headerView.text.toString() == activity.getString(R.string.pin_repeat_password) }
        input.setText("secret12")
        pin.binding.actionButton.performClick()
        val credentials = App.appComponent.credentialGatewayProvider.get()
        waitFor { activity.shown<PinScreen>() == null }
        // blockingFirst takes the current lock state from the observable.
        assertEquals(LockOption.PASS, credentials.observeLockState().blockingFirst())
        val db = App.appComponent.appDatabaseProvider.get()
        // Reads the raw pin column through the open helper. The stored value is encrypted by the
        // keystore gateway, so the next line decrypts it before comparing.
        val stored = db.openHelper.readableDatabase.query("SELECT pin FROM credentials").use { it.moveToFirst(); it.getString(0) }
        // The stored credential is the SHA-512 hex of the password, not the password itself.
        assertEquals(sha512Hex("secret12"), AppDatabase.keystoreGateway.decryptString(stored))
        assertTrue(activity.shown<SecurityFragment>() != null)

        // The lock screen then asks for the password (confirmed with its button, no options link); the password unlocks.
        activity.handleMessage(UiEvent.Lock)
        waitFor { activity.shown<PinScreen>() != null }
        val lock = activity.shown<PinScreen>()!!
        // For a password lock, the submit button is shown and the options link is not.
        assertEquals(listOf(true, false), listOf(lock.binding.actionButton.isShown, lock.binding.tvPasscodeOption.isShown))
        lock.binding.pinInput.pinEditText.setText("secret12")
        lock.binding.actionButton.performClick()
        waitFor { activity.shown<PinScreen>() == null }
        // Unlocked: no "PINs do not match" and no second lock screen.
        waitFor(1) { false }
        assertEquals(listOf(null, null), listOf(activity.shown<PinScreen>(), ShadowToast.getTextOfLatestToast()))
    }
}
