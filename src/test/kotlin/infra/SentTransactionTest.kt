package infra

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.rx3.SendConfirmFragment
import app.testing.waitFor
import app.tron.TronTransferUseCase
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import proxy.TronNode
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openSendScreen
import java.math.BigDecimal

/** What follows a send the confirm sheet made (main screen -> Send, a TRON wallet of 50 TRX, 12.5 TRX to a friend). */
@RunWith(RobolectricTestRunner::class)
class SentTransactionTest {
    @get:Rule
    val servers = StandInServers()
    private val tron by lazy { App.appComponent.tronGatewayProvider.get() }
    private lateinit var me: String
    private val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event send_tx_created") } }

    /** Opens the confirm sheet of the send; [beforeConfirm] runs on it, then Confirm. Returns the sheet once it shows the hash. */
    private fun send(beforeConfirm: (View) -> Unit = {}): View {
        val db = SignedInAccount.signIn()
        me = runBlocking(Dispatchers.IO) { tron.getAddress() }
        val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
        val walletId = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(trx))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.2"), BigDecimal.ZERO))
            val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
            servers.backend.tron.fund(me, 50_000_000)
            TronTransferUseCase(tron, App.appComponent.priceGatewayProvider.get()).transfer(wallet)
            wallet.id
        }
        val (activity, view) = openSendScreen(walletId)
        repeat(5) { waitFor { view.findViewById<TextView>(R.id.fee_label).text.isNotEmpty() } }
        view.findViewById<EditText>(R.id.et_address).setText(TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 7 }))
        view.findViewById<EditText>(R.id.et_crypto).setText("12.5")
        view.findViewById<View>(R.id.included_currency).findViewById<View>(R.id.button).performClick()
        var sheet: View? = null
        repeat(5) { waitFor { sheet = activity.supportFragmentManager.findFragmentByTag(SendConfirmFragment::class.java.name)?.view; sheet != null } }
        beforeConfirm(sheet!!)
        sheet!!.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
        repeat(5) { waitFor { sheet!!.findViewById<TextView>(R.id.tv_hash).text.isNotEmpty() } }
        return sheet!!
    }

    /** A send the node refuses (the balance gone meanwhile) is not reported; after Retry the sent one is reported once. */
    @Test
    fun aSentTransactionIsReportedToAnalyticsWithItsAssetAndHash() {
        val sheet = send { sheet ->
            servers.backend.tron.fund(me, -45_000_000)
            sheet.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
            repeat(5) { waitFor { sheet.findViewById<View>(R.id.actions_binding).visibility == View.VISIBLE } }
            assertTrue(events().isEmpty())
            servers.backend.tron.fund(me, 45_000_000)
            sheet.findViewById<View>(R.id.text_button).performClick()
        }

        repeat(5) { waitFor { events().isNotEmpty() } }
        val hash = sheet.findViewById<TextView>(R.id.tv_hash).text.toString()
        val event = events().single()
        assertTrue(event, "asset=trx" in event && "amount=12.5" in event && "hash=$hash" in event && hash.isNotBlank())
    }

    /** The sending wallet is synced again a few seconds after the send: the stored balance becomes the node's. */
    @Test
    fun theSendingWalletIsSyncedAgainAfterTheSend() {
        val stored = { runBlocking(Dispatchers.IO) { tron.getWallets().single() } }
        // The sync skips a wallet synced in the last 10 s: the send is made 6 s after the wallet's sync, the resync 5 s later.
        send { while (System.currentTimeMillis() - stored().lastSyncTime < 6_000) Thread.sleep(200) }

        repeat(5) { waitFor { stored().availableBalance.toLong() != 50_000_000L } }
        assertEquals(servers.backend.tron.balance(me), stored().availableBalance.toLong())
    }
}
