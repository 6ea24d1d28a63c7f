/*
 * Walks the restore path as a user would. StartTest.startWithNewPin taps the restore button and
 * sets the PIN. The test then waits for the phrase screen and submits a three-word phrase, which
 * must be refused with the field error. A twelve-word phrase follows: the test polls the
 * credential table off the main thread until a user id appears, compares it with the address
 * derived from the same phrase's seed, and finally waits for the main navigation screen.
 */
package io.noone.androidwallet

import android.view.View
import android.widget.EditText
import app.bundle.toAddress
import app.navigation.MainNavigationFragment
import app.ralsatec.RalsaTecFragment
import app.testing.await
import io.noone.androidwallet.ui.login.ralsatec.CustomMaterialInputTextLayout
import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.util.concurrent.Executors
import mnemonic.MnemonicPhrase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers

/**
 * Importing a wallet from the start screen: import, the PIN set and confirmed, the recovery phrase typed in; a phrase
 * that is not a valid one is refused, a valid one is saved as the wallet and its main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class ImportWalletTest {
    @get:Rule
    val servers = StandInServers()
    private val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Test
    fun recoveryPhraseImportsTheWallet() {
        val activity = StartTest.startWithNewPin(R.id.restore_from_backup_btn)
        // The safe cast gives null while another fragment sits in primary_content, so await only
        // yields once the restore screen is shown.
        val phraseScreen = await(5) { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? RalsaTecFragment }
        val phrase = phraseScreen.requireView().findViewById<EditText>(R.id.et_mnemonic)
        val importButton = phraseScreen.requireView().findViewById<View>(R.id.btn_import)

        // Too few words for a phrase, so import must fail and put restore_invalid_mnemonic on
        // til_mnemonic rather than saving anything.
        phrase.setText("abandon abandon abandon")
        importButton.performClick()
        val error = await(5) { phraseScreen.requireView().findViewById<CustomMaterialInputTextLayout>(R.id.til_mnemonic).error }
        assertEquals(activity.getString(R.string.restore_invalid_mnemonic), error.toString())

        phrase.setText(words)
        importButton.performClick()
        // Room rejects queries on the main thread by default, so the DAO call runs on its own
        // executor and the test blocks on the Future.
        val db = Executors.newSingleThreadExecutor()
        val userIds = await(5) {
            // ifEmpty { null } turns "no credentials yet" into null, so await keeps polling until
            // the save has written a row.
            db.submit<List<String>> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds() }.get().ifEmpty { null }
        }
        // Exactly one stored user, whose id is the address computed from the seed of the typed
        // words.
        assertEquals(listOf(toAddress(MnemonicPhrase(words.split(" ")).seed)), userIds)
        await(5) { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? MainNavigationFragment }
    }
}
