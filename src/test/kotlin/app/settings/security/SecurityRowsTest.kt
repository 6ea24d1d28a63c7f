package app.settings.security

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.Amount
import app.backup2.BackupConfirmFragment
import app.backupscreen.BackupScreenFragment
import app.bundle.sha512Hex
import app.input.InputItemAdapter
import app.mnemonic.MnemonicWellDoneDialog
import app.main.rx.CheckPinFragment
import app.testing.texts
import backup2.SecurityWalletBackupFragment
import backend.WalletsNode
import com.google.gson.JsonParser
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.ui.settings.limits.LimitsFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openSettingsRow
import testkit.shown
import testkit.shownTexts

/** The security screen's rows, reached from the settings tab: the daily limit, the backup (the phrase and its check). */
@RunWith(RobolectricTestRunner::class)
class SecurityRowsTest {
    /** The backend knows the account's wallet (u-1), which has sent nothing today. */
    @get:Rule
    val servers = StandInServers("wallets" to WalletsNode().apply { handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}")) })

    private fun openSecurityScreen(): MainActivity {
        SignedInAccount.signIn()
        val activity = openSettingsRow("Security")
        waitFor { activity.shown<SecurityFragment>() != null }
        return activity
    }

    /** [waitFor] for up to 60 s: the screens' first values come through the io pool, which the run's earlier tests may keep busy. */
    private fun waitLong(done: () -> Boolean) = waitFor(60, done)

    @Test
    fun theDailyLimitRowShowsTheStoredLimitAndItsSwitchTurnsTheLimitOff() {
        val activity = openSecurityScreen()
        val limits = App.appComponent.sendLimitGatewayProvider.get()
        limits.updateLimit(Amount(Amount.FeeType.SEND, BigDecimal("250"))).blockingAwait()
        activity.shown<SecurityFragment>()!!.binding!!.refreshRates.performClick()
        val screen = { activity.shown<LimitsFragment>() }
        // The stored limit (USD), in the selected currency (USD).
        waitLong { screen()?.binding?.toolbar?.title?.text?.toString() == "USD 250" }
        assertEquals("USD 250", screen()!!.binding!!.toolbar.title.text.toString())
        // On, then off: the limit is stored as zero (no limit) and the screen says so.
        screen()!!.binding!!.limitSwitch.performClick()
        screen()!!.binding!!.limitSwitch.performClick()
        fun stored() = limits.observeLimits().blockingFirst().let { (it as common.Optional<Amount>).value?.value }
        waitLong { stored()?.signum() == 0 && screen()?.binding?.toolbar?.title?.text?.toString() == "USD 0" }
        assertEquals(0, stored()!!.signum())
        assertEquals("USD 0", screen()!!.binding!!.toolbar.title.text.toString())
    }

    /** Security -> Backup -> the phrase row -> the PIN (1234, the account's four-digit lock option) -> the recovery phrase screen. */
    private fun openRecoveryPhrase(): MainActivity {
        val activity = openSecurityScreen()
        // The PIN is kept as its SHA-512; the account's lock option takes four digits.
        App.appComponent.credentialGatewayProvider.get().changePin(sha512Hex("1234")).blockingAwait()
        activity.shown<SecurityFragment>()!!.binding!!.removeAlert.performClick()
        waitLong { activity.shown<SecurityWalletBackupFragment>()?.binding?.tvMnemonicStatus?.text?.isNotEmpty() == true }
        val backup = activity.shown<SecurityWalletBackupFragment>()!!
        assertEquals(activity.getString(R.string.not_backed_up), backup.binding!!.tvMnemonicStatus.text.toString())
        backup.binding!!.clMnemonic.performClick()
        // The first commit's PIN check; its keypad's keys in digit order.
        waitFor { activity.shown<CheckPinFragment>() != null }
        fun type(pin: String) = pin.forEach { (activity.shown<CheckPinFragment>()!!.digitKeys.value as List<*>)[it - '0'].let { key -> (key as TextView).performClick() } }
        // A wrong PIN is refused: the check stays and says so.
        type("1111")
        waitLong { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pin_mismatch) }
        assertEquals(activity.getString(R.string.pin_mismatch), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shown<CheckPinFragment>() != null && activity.shown<BackupScreenFragment>() == null)
        type("1234")
        return activity
    }

    @Test
    fun theBackupRowShowsTheRecoveryPhraseBehindThePin() {
        val activity = openRecoveryPhrase()
        val words = { activity.shown<BackupScreenFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.recycler_view)?.shownTexts().orEmpty() }
        waitLong { words().isNotEmpty() }
        // The signed-in account's words, numbered.
        assertEquals(listOf("1. abandon"), words())
    }

    @Test
    fun thePhraseCheckMarksAWrongWordAndMarksThePhraseBackedUpOnceTheWordsMatch() {
        val activity = openRecoveryPhrase()
        waitLong { activity.shown<BackupScreenFragment>() != null }
        activity.shown<BackupScreenFragment>()!!.binding.button.performClick()
        val list = { activity.shown<BackupConfirmFragment>()?.binding?.list?.also { it.shownTexts() } }
        waitLong { (list()?.childCount ?: 0) > 0 }
        // The account's phrase has one word: the check asks for word 1.
        val row = list()!!.findViewHolderForAdapterPosition(0) as InputItemAdapter.InputViewHolder
        assertEquals("1", row.binding.hintText.text.toString())
        val check = activity.shown<BackupConfirmFragment>()!!
        // A wrong word is marked, and the phrase is not backed up.
        row.binding.inputField.setText("zoo")
        waitFor { check.binding.button.isEnabled }
        check.binding.button.performClick()
        waitFor { check.presentationModel.wordItems.value.single().hasError }
        assertTrue(check.presentationModel.wordItems.value.single().hasError)
        assertEquals(null, activity.shown<MnemonicWellDoneDialog>())
        (list()!!.findViewHolderForAdapterPosition(0) as InputItemAdapter.InputViewHolder).binding.inputField.setText("abandon")
        waitFor { !check.presentationModel.wordItems.value.single().hasError }
        check.binding.button.performClick()
        waitLong { activity.shown<MnemonicWellDoneDialog>() != null }
        assertTrue(App.appComponent.appDatabaseProvider.get().credentialDao.getBackupStatusFlowable().blockingFirst())
        // The dialog's button ends the flow: back on the backup screen, which now says the phrase is backed up.
        activity.shown<MnemonicWellDoneDialog>()!!.binding.button.performClick()
        waitLong { activity.shown<BackupScreenFragment>() == null && activity.shown<SecurityWalletBackupFragment>()?.binding?.tvMnemonicStatus?.text?.toString() == activity.getString(R.string.backed_up) }
        assertEquals(activity.getString(R.string.backed_up), activity.shown<SecurityWalletBackupFragment>()!!.binding!!.tvMnemonicStatus.text.toString())
        // Back on the security screen, a backed-up phrase (no Google Drive backup) rates strong.
        activity.shown<SecurityWalletBackupFragment>()!!.binding!!.includedLayout.btnAction.performClick()
        val level = { activity.shown<SecurityFragment>()?.binding?.tvSecurityLevel?.text?.toString() }
        waitLong { level() == activity.getString(R.string.security_level_strong) }
        assertEquals(activity.getString(R.string.security_level_strong), level())
    }
}
