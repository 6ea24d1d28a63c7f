package app.exchange4

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.event.UiEvent
import app.navigation.MainNavigationFragment
import app.sheet.HideAndShowAction
import app.testing.waitFor
import app.tron.TronTransferUseCase
import db.DbAsset
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import proxy.TronNode
import storage.AppStorage
import testkit.SignedInAccount

/** The send screen from the main screen: the action sheet's Send for a TRON wallet, an address and an amount typed, Send. */
@RunWith(RobolectricTestRunner::class)
class SendScreenTest {
    private val proxy = ProxyServer.start(0)
    private val socket = LiveEventsServer.start(0)
    private val friend = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 7 })
    private lateinit var me: String

    init {
        // The app's network clients read these settings when they are built.
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
    }

    @After
    fun stop() {
        proxy.stop()
        socket.stop()
    }

    /** A signed-in account with a synced TRON wallet of 50 TRX; the main screen, then the send screen the sheet's Send row asks for. */
    private fun openSendScreen(): Pair<MainActivity, View> {
        val db = SignedInAccount.signIn()
        val trx = DbAsset(1, "trx", "Tron", "TRX", 6, "", "trx", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "Tron", null)
        val tron = App.appComponent.tronGatewayProvider.get()
        me = runBlocking(Dispatchers.IO) { tron.getAddress() }
        proxy.tron.fund(me, 50_000_000)
        proxy.tron.fund(friend, 1_000_000)
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            tron.createWallet(AppStorage.toAsset(trx), 0).also { TronTransferUseCase(tron, App.appComponent.priceGatewayProvider.get()).transfer(it) }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen, as MainActivity opens it for a returning user.
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        if (activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
            HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
        }
        // Once its start sheet has closed (closing it pops what the sheet held).
        waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.primary_content) is MainNavigationFragment &&
                activity.supportFragmentManager.findFragmentById(R.id.first_modal_buttom_sheet_frame) == null
        }

        // What the sheet's Send row hands up for the wallet.
        activity.handleMessage(UiEvent.SendClicked(wallet.id, null))
        var screen: SendFragment? = null
        waitFor {
            screen = activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) as? SendFragment
            screen?.view?.findViewById<TextView>(R.id.fee_label)?.text?.isNotEmpty() == true
        }
        return activity to screen!!.requireView()
    }

    private fun View.send(address: String, amount: String) {
        findViewById<EditText>(R.id.et_address).setText(address)
        findViewById<EditText>(R.id.et_crypto).setText(amount)
        findViewById<View>(R.id.included_currency).findViewById<View>(R.id.button).performClick()
    }

    @Test
    fun aTrxSendFromTheActionSheetIsCheckedBroadcastAndTheScreenCloses() {
        val (activity, view) = openSendScreen()
        assertEquals("Balance: 50 TRX", view.findViewById<TextView>(R.id.balance_label).text.toString())
        assertEquals("Fee: 0.268 TRX", view.findViewById<TextView>(R.id.fee_label).text.toString())

        // More than the balance (with the fee) is refused on the screen: nothing reaches the node.
        view.send(friend, "49.9")
        waitFor { view.findViewById<TextView>(R.id.error_label).text.isNotEmpty() }
        assertEquals("Not enough TRX", view.findViewById<TextView>(R.id.error_label).text.toString())
        assertEquals(50_000_000L, proxy.tron.balance(me))

        view.send(friend, "12.5")

        // The broadcast shares the io threads with the main screen's sync: up to 20 s.
        repeat(5) { waitFor { proxy.tron.balance(friend) != 1_000_000L && activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) == null } }
        assertEquals(13_500_000L, proxy.tron.balance(friend))
        assertEquals(50_000_000L - 12_500_000, proxy.tron.balance(me))
        assertNull(activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name))
    }
}
