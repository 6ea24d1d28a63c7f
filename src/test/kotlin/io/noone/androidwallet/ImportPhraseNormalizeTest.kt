/*
 * Restores a wallet through the start screen's restore path with the phrase pasted as
 * "1.Abandon,2.abandon,…,12.about". It checks that the one stored user id equals toAddress of the
 * seed of the plain lowercase phrase, then that the main navigation screen opens.
 */
package io.noone.androidwallet

import android.view.View
import android.widget.EditText
import app.bundle.toAddress
import app.navigation.MainNavigationFragment
import app.ralsatec.RalsaTecFragment
import app.testing.await
import java.util.concurrent.Executors
import mnemonic.MnemonicPhrase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers

/**
 * The recovery phrase as people paste it (numbered, with commas, capitals): every run of
 * non-letters counts as one space, so the same wallet is imported as from the plain phrase.
 */
@RunWith(RobolectricTestRunner::class)
class ImportPhraseNormalizeTest {
    @get:Rule
    val servers = StandInServers()
    private val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Test
    fun numberedPhraseWithCommasImportsTheWallet() {
        val activity = StartTest.startWithNewPin(R.id.restore_from_backup_btn)
        val phraseScreen = await(5) { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? RalsaTecFragment }
        // Word i becomes "(i+1).word" joined by commas, with only the first word capitalised:
        // "1.Abandon,2.abandon,…,12.about".
        val pasted = words.split(" ").mapIndexed { i, w -> "${i + 1}.${if (i == 0) "Abandon" else w}" }.joinToString(",")
        phraseScreen.requireView().findViewById<EditText>(R.id.et_mnemonic).setText(pasted)
        phraseScreen.requireView().findViewById<View>(R.id.btn_import).performClick()

        // The credential DAO is read on its own executor, off the main thread; await polls until
        // at least one user id exists.
        val db = Executors.newSingleThreadExecutor()
        val userIds = await(5) {
            db.submit<List<String>> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds() }.get().ifEmpty { null }
        }
        // Exactly one user id, and it must match the plain phrase's seed, so digits, dots, commas
        // and capitals were all discarded.
        assertEquals(listOf(toAddress(MnemonicPhrase(words.split(" ")).seed)), userIds)
        await(5) { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? MainNavigationFragment }
    }
}
