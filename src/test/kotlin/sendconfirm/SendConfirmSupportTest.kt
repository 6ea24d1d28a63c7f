package sendconfirm

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ripple.data.RippleDataGateway
import app.rx3.SendConfirmFragment
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proxy.ProxyServer
import proxy.XrpNode
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openSendScreen

/** The send confirm sheet's sent panel: its Support button opens the support email in the mail app. */
@RunWith(RobolectricTestRunner::class)
class SendConfirmSupportTest {
    private val proxy = ProxyServer.start(0)
    private val socket = LiveEventsServer.start(0)

    init {
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
    }

    @After
    fun stop() {
        proxy.stop()
        socket.stop()
    }

    @Test
    fun supportOnTheSentPanelOpensTheSupportEmail() {
        val db = SignedInAccount.signIn()
        val xrp = App.appComponent.rippleGatewayProvider.get() as RippleDataGateway
        val row = coinRow("xrp", "Ripple", "XRP", 6, "xrp")
        val receiver = XrpNode.encodeAddress(ByteArray(20) { 7 })
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            // The wallet holds 30,000,000 drops, which is 30 XRP at 6 decimals, so the 5.5 XRP
            // sent below is covered. The receiver's address is funded on the node as well.
            proxy.xrp.fund(xrp.getAddress(), 30_000_000)
            proxy.xrp.fund(receiver, 20_000_000)
            xrp.createWallet(AppStorage.toAsset(row), 0).also { xrp.updateWalletBalance(xrp.fetchWalletBalance()) }
        }
        val (activity, view) = openSendScreen(wallet.id)
        // Each of the five waits must see the fee label filled before the address and amount are
        // typed in.
        repeat(5) { waitFor { view.findViewById<TextView>(R.id.fee_label).text.isNotEmpty() } }
        view.findViewById<EditText>(R.id.et_address).setText(receiver)
        view.findViewById<EditText>(R.id.et_crypto).setText("5.5")
        view.findViewById<View>(R.id.included_currency).findViewById<View>(R.id.button).performClick()

        var sheet: View? = null
        repeat(5) { waitFor { sheet = activity.supportFragmentManager.findFragmentByTag(SendConfirmFragment::class.java.name)?.view; sheet != null } }
        // The button inside the sheet's content sends the payment; the hash text filling in marks
        // the sent panel.
        sheet!!.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
        repeat(5) { waitFor { sheet!!.findViewById<TextView>(R.id.tv_hash).text.isNotEmpty() } }

        sheet!!.findViewById<View>(R.id.secondary_button).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does, so
        // the mail intent is read from that extra.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:"), listOf(mail.action, mail.data.toString()))
    }
}
