package sendpick

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.exchange4.SendFragment
import app.testing.await
import app.testing.waitFor
import app.ui2.QrScanFragment
import app.ui2.ScanEvent
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.shadows.ShadowLog
import testkit.StandInServers
import testkit.openSendScreen
import testkit.signInWithTronAndBitcoinWallets

/** The send screen's coin button and scan button, from the action sheet's Send row for the TRON wallet. */
@RunWith(RobolectricTestRunner::class)
class SendCoinPickTest {
    @get:Rule
    val servers = StandInServers()

    private fun openForTron(): Pair<MainActivity, View> {
        signInWithTronAndBitcoinWallets()
        val tron = App.appComponent.walletsRepositoryProvider.get().observeAllWallets().blockingFirst().first { it.shortName == "TRX" }
        return openSendScreen(tron.id)
    }

    private fun MainActivity.sendScreen() = supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) as SendFragment

    /** Coin button -> the coin chooser -> Bitcoin: the screen sends from the Bitcoin wallet and the pick is reported. */
    @Test
    fun aCoinPickedInTheChooserBecomesTheSendsWalletAndIsReported() {
        val (activity, view) = openForTron()
        view.findViewById<View>(R.id.selected_currency).performClick()

        val chooser = await { activity.sendScreen().childFragmentManager.findFragmentByTag("BrareNiaScreen")
            ?.let { (it as DialogFragment).dialog as? AlertDialog }?.takeIf { it.listView.adapter.count > 1 } }
        val rows = (0 until chooser.listView.adapter.count).map { chooser.listView.adapter.getItem(it).toString() }
        assertTrue(rows.toString(), rows.any { it.startsWith("Tron TRX") && it.endsWith("✓") })
        chooser.listView.performItemClick(null, rows.indexOfFirst { "BTC" in it }, 0)

        val balance = { view.findViewById<TextView>(R.id.balance_label).text.toString() }
        waitFor { "BTC" in balance() }
        assertTrue(balance(), "BTC" in balance())
        val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event send_choose_crypto") } }
        waitFor { events().isNotEmpty() }
        assertTrue(events().toString(), events().single().contains("asset=btc"))
    }

    /** Scan button -> the QR scanner for the wallet's chain; the code it reads becomes the receiver's address. */
    @Test
    fun theScanButtonsCodeFillsTheReceiver() {
        val (activity, view) = openForTron()
        // What ML Kit's init provider does when a phone starts the app; Robolectric creates no providers.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        view.findViewById<View>(R.id.iv_scan).performClick()

        val scanner = await { activity.supportFragmentManager.fragments.filterIsInstance<QrScanFragment>().firstOrNull { it.view != null } }
        assertEquals(QrScanFragment.Factory.ScanArgs.AssetAddress("Tron", "trx"), scanner.qrScanPm.args)
        scanner.qrScanPm.scanResults.accept(ScanEvent.CodeScanned("TFriendAddress"))

        val address = { view.findViewById<EditText>(R.id.et_address).text.toString() }
        waitFor { address() == "TFriendAddress" }
        assertEquals("TFriendAddress", address())
    }
}
