/*
 * Walks from the settings Security row into the wallet backup screen and from its mnemonic row to
 * the PIN check, then taps the check's close button. The test passes when the PIN check is gone
 * and the backup screen shows again. Each step waits for its fragment to be shown before tapping
 * into it.
 */
package app.main.rx

import app.settings.security.SecurityFragment
import app.testing.waitFor
import backup2.SecurityWalletBackupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openSettingsRow
import testkit.shown

/** The backup's PIN check (CheckPinFragment), left by its close button: the backup screen shows again. */
@RunWith(RobolectricTestRunner::class)
class PinCheckCloseTest {
    /**
     * The rule provides the servers that sign-in and the settings screens call.
     */
    @get:Rule
    val servers = StandInServers()

    @Test
    fun theCloseButtonLeavesThePinCheck() {
        SignedInAccount.signIn()
        val activity = openSettingsRow("Security")
        waitFor(60) { activity.shown<SecurityFragment>() != null }
        // The alert's remove button is the way from the Security screen into the backup screen.
        activity.shown<SecurityFragment>()!!.binding!!.removeAlert.performClick()
        waitFor(60) { activity.shown<SecurityWalletBackupFragment>() != null }
        // Tapping the mnemonic row asks for the PIN before anything else happens.
        activity.shown<SecurityWalletBackupFragment>()!!.binding!!.clMnemonic.performClick()
        waitFor { activity.shown<CheckPinFragment>() != null }
        activity.shown<CheckPinFragment>()!!.viewBinding!!.closeButton.performClick()
        // Both checks are needed: the PIN check must be gone and the backup screen must still be
        // on show.
        waitFor { activity.shown<CheckPinFragment>() == null }
        assertEquals(null, activity.shown<CheckPinFragment>())
        assertTrue(activity.shown<SecurityWalletBackupFragment>() != null)
    }
}
