package io.noone.androidwallet

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.bundle.toAddress
import app.navigation.MainNavigationFragment
import app.pin.PinScreen
import app.ralsatec.RalsaTecFragment
import io.noone.androidwallet.ui.login.ralsatec.CustomMaterialInputTextLayout
import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.util.concurrent.Executors
import livesocket.LiveEventsServer
import mnemonic.MnemonicPhrase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proxy.ProxyServer

/**
 * Importing a wallet from the start screen: import, the PIN set and confirmed, the recovery phrase typed in; a phrase
 * that is not a valid one is refused, a valid one is saved as the wallet and its main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class ImportWalletTest {
    private val backend = ProxyServer.start(0)
    private val socket = LiveEventsServer.start(0)
    private val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Before
    fun settings() {
        System.setProperty("wallet.proxy.url", backend.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
    }

    @After
    fun stop() {
        backend.stop()
        socket.stop()
    }

    private fun <T> waitFor(block: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun recoveryPhraseImportsTheWallet() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartTest.waitForScreen(activity).requireView().findViewById<View>(R.id.restore_from_backup_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pin = activity.supportFragmentManager.findFragmentById(R.id.primary_content) as PinScreen
        val input = pin.requireView().findViewById<EditText>(R.id.pin_edit_text)
        input.setText("123456")
        shadowOf(Looper.getMainLooper()).idle()
        input.setText("123456")
        val phraseScreen = waitFor { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? RalsaTecFragment }!!
        val phrase = phraseScreen.requireView().findViewById<EditText>(R.id.et_mnemonic)
        val importButton = phraseScreen.requireView().findViewById<View>(R.id.btn_import)

        phrase.setText("abandon abandon abandon")
        importButton.performClick()
        val error = waitFor { phraseScreen.requireView().findViewById<CustomMaterialInputTextLayout>(R.id.til_mnemonic).error }
        assertEquals(activity.getString(R.string.restore_invalid_mnemonic), error.toString())

        phrase.setText(words)
        importButton.performClick()
        val db = Executors.newSingleThreadExecutor()
        val userIds = waitFor {
            db.submit<List<String>> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds() }.get().ifEmpty { null }
        }
        assertEquals(listOf(toAddress(MnemonicPhrase(words.split(" ")).seed)), userIds)
        val screen = waitFor { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? MainNavigationFragment }
        assertTrue("the imported wallet's main screen", screen != null)
    }
}
