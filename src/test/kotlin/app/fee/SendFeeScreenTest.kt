package app.fee

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.exchange4.SendFragment
import app.testing.waitFor
import app.tron.TronTransferUseCase
import db.DbAsset
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import storage.AppStorage
import testkit.SignedInAccount
import testkit.openSendScreen

/** The send screen's fee row opens the fee screen; the fee picked there is the send's fee when it closes. */
@RunWith(RobolectricTestRunner::class)
class SendFeeScreenTest {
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
    fun aFeePickedOnTheFeeScreenBecomesTheSendsFee() {
        val db = SignedInAccount.signIn()
        val trx = DbAsset(1, "trx", "Tron", "TRX", 6, "", "trx", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "Tron", null)
        val tron = App.appComponent.tronGatewayProvider.get()
        val me = runBlocking(Dispatchers.IO) { tron.getAddress() }
        proxy.tron.fund(me, 50_000_000)
        val walletId = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            TronTransferUseCase(tron, App.appComponent.priceGatewayProvider.get()).transfer(wallet)
            wallet.id
        }
        val (activity, view) = openSendScreen(walletId)
        val feeLabel = view.findViewById<TextView>(R.id.fee_label)
        repeat(5) { waitFor { feeLabel.text.isNotEmpty() } }
        val before = feeLabel.text.toString()

        feeLabel.performClick()
        var fees: RecyclerView? = null
        repeat(5) {
            waitFor {
                fees = activity.supportFragmentManager.findFragmentByTag(FeeScreenFragment2::class.java.name)?.view?.findViewById(R.id.rv_fees)
                (fees?.childCount ?: 0) > 1
            }
        }
        val rows = (0 until fees!!.childCount).map { fees!!.getChildAt(it) }
        println("fee rows: " + rows.map { it.javaClass.simpleName + ":" + (it as? TextView)?.text })
        rows.last { it.hasOnClickListeners() }.performClick()
        val screen = activity.supportFragmentManager.findFragmentByTag(FeeScreenFragment2::class.java.name)!!.requireView()
        screen.findViewById<View>(R.id.btn_confirm).performClick()

        repeat(5) { waitFor { activity.supportFragmentManager.findFragmentByTag(FeeScreenFragment2::class.java.name) == null } }
        val send = activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name)!!.requireView()
        assertNotEquals(before, send.findViewById<TextView>(R.id.fee_label).text.toString())
    }
}
