package xrp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.send2.AssetSendFragment
import io.noone.androidwallet.ui.send.view.EditAddressView
import app.alerts2.Amount
import app.ripple.data.RippleDataGateway
import app.testing.waitFor
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import proxy.XrpNode
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openWalletAction
import testkit.row
import testkit.shown
import ui.send.confirm.SendConfirmFragment
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch

/**
 * XRP account deletion from the wallet's details: the header's action opens the form (receiver, tag), whose Send opens the confirm with
 * what goes to the receiver; Confirm sends the AccountDelete and shows its hash.
 */
@RunWith(RobolectricTestRunner::class)
class XrpAccountDeletionTest {
    @get:Rule
    val servers = StandInServers()
    private val node = servers.backend.xrp
    private val receiver = XrpNode.encodeAddress(ByteArray(20) { 7 })
    private lateinit var me: String
    private lateinit var activity: io.noone.androidwallet.ui.mainscreen.MainActivity

    /**
     * A signed-in account whose XRP wallet holds 40 XRP (at 0.5 USD); its details' header action opens the form, which
     * shows what reaches the receiver and the deletion's fee ([amounts]; while the fee loads, the balance and the wait).
     */
    private fun openForm(amounts: List<String> = listOf("38", "19", "2 XRP ($1)")): () -> View {
        val db = SignedInAccount.signIn()
        val xrp = App.appComponent.rippleGatewayProvider.get() as RippleDataGateway
        val row = coinRow("xrp", "Ripple", "XRP", 6, "xrp")
        me = runBlocking(Dispatchers.IO) { xrp.getAddress() }
        node.fund(me, 40_000_000)
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("xrp", "XRP", BigDecimal("0.5"), BigDecimal.ZERO))
            xrp.createWallet(AppStorage.toAsset(row), 0).also { xrp.updateWalletBalance(xrp.fetchWalletBalance()) }
        }
        activity = openWalletAction("Ripple")
        val form = { activity.shown<AssetSendFragment>()!!.requireView() }
        val shown = { listOf(R.id.et_crypto, R.id.et_fiat, R.id.tv_maximum).map { form().text(it) } }
        waitFor { activity.shown<AssetSendFragment>() != null && shown() == amounts }
        // What reaches the receiver (40 XRP less the 2 XRP deletion fee) and the fee, each with its fiat value at 0.5 USD.
        assertEquals(amounts, shown())
        return form
    }

    /** Types [address] and [tag] into the form, then Send. */
    private fun send(form: () -> View, address: String, tag: String) {
        form().findViewById<EditAddressView>(R.id.et_address_view).etAddress.setText(address)
        form().findViewById<View>(R.id.include_transaction_sum).findViewById<EditText>(R.id.et_input).setText(tag)
        form().findViewById<View>(R.id.btn_send).performClick()
    }

    /** The form for [receiver] and tag 7, then Send: the confirm it opens, once it shows the receiver. */
    private fun openConfirm(): () -> View {
        send(openForm(), receiver, "7")
        val sheet = { activity.shown<SendConfirmFragment>()!!.requireView() }
        val shown = { listOf(R.id.tv_token_amount, R.id.tv_fiat_value, R.id.tv_fee_value).map { sheet().text(it) } }
        waitFor { activity.shown<SendConfirmFragment>() != null && sheet().text(R.id.tv_to_value) == receiver && shown() == listOf("38 XRP", "$19", "2 XRP ($1)") }
        assertEquals(listOf("38 XRP", "$19", "2 XRP ($1)"), shown())
        return sheet
    }

    @Test
    fun confirmingTheDeletionSendsTheWholeAccountToTheReceiver() {
        node.fund(receiver, 20_000_000)
        val sheet = openConfirm()

        sheet().findViewById<TextView>(R.id.tv_copy).performClick()
        repeat(5) { waitFor { sheet().text(R.id.tv_hash).isNotEmpty() } }
        assertNull(node.balance(me))
        assertEquals(20_000_000L + 40_000_000 - XrpNode.DELETE_ACCOUNT_FEE, node.balance(receiver))
        val tx = node.history().single()["tx"] as Map<*, *>
        assertEquals(listOf("AccountDelete", "7", sheet().text(R.id.tv_hash)), listOf(tx["TransactionType"], tx["DestinationTag"], tx["hash"]))
    }

    /** A receiver the ledger does not hold refuses the deletion: the failed panel shows and the account keeps its XRP. */
    @Test
    fun aDeletionTheLedgerRefusesShowsTheFailure() {
        val sheet = openConfirm()

        sheet().findViewById<TextView>(R.id.tv_copy).performClick()
        repeat(5) { waitFor { sheet().findViewById<View>(R.id.actions_binding).visibility == View.VISIBLE } }
        assertEquals(App.appComponent.resourcesRepository.getString(R.string.send_confirm_transfer_failed), sheet().text(R.id.tv_error_subtitle))
        assertEquals(40_000_000L, node.balance(me))
    }

    /** The confirm's contact-support tap: the support email opens in the mail app. */
    @Test
    fun contactSupportOpensTheSupportEmail() {
        val sheet = openConfirm()

        sheet().findViewById<View>(R.id.buttons_binding).findViewById<TextView>(R.id.tv_chain).performClick()
        waitFor { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(listOf(android.content.Intent.ACTION_SENDTO, "mailto:"), listOf(mail.action, mail.data.toString()))
    }

    /** Send tapped while the fee still loads: the form waits for the fee, then opens the confirm with it. */
    @Test
    fun sendTappedWhileTheFeeLoadsOpensTheConfirmOnceTheFeeIsIn() {
        val fee = CountDownLatch(1)
        servers.backend.register("xrp", ProxyServer.Module { method, path, query, body ->
            if (path == "fees") fee.await()
            node.handle(method, path, query, body)
        })
        try {
            send(openForm(listOf("40", "20", "Updating the fee, please wait")), receiver, "7")
        } finally {
            fee.countDown()
        }
        val sheet = { activity.shown<SendConfirmFragment>()?.requireView() }
        waitFor { sheet()?.text(R.id.tv_to_value) == receiver }
        assertEquals(listOf(receiver, "38 XRP", "2 XRP ($1)"), listOf(R.id.tv_to_value, R.id.tv_token_amount, R.id.tv_fee_value).map { sheet()?.text(it) })
    }

    /** An address that is not XRP's and a tag over 32 bits: the form shows both errors and opens no confirm. */
    @Test
    fun aReceiverAndTagTheFormRefusesShowTheirErrors() {
        val form = openForm()
        send(form, "0x" + "7".repeat(40), "4294967296")
        waitFor { form().text(R.id.tx_error).isNotEmpty() && form().text(R.id.tv_valid_bitcoin_address).isNotEmpty() }
        assertEquals(listOf("This is not a XRP address", "The recipient tag must be a whole number", false),
            listOf(form().text(R.id.tx_error), form().text(R.id.tv_valid_bitcoin_address), activity.shown<SendConfirmFragment>() != null))
    }

    /** A daily send limit of 10 USD: the 19 USD that the deletion sends is refused below the form, and no confirm opens. */
    @Test
    fun aDeletionOverTheDailyLimitIsRefused() {
        val form = openForm()
        App.appComponent.sendLimitGatewayProvider.get().updateLimit(Amount(Amount.FeeType.SEND, BigDecimal("10"))).blockingAwait()
        send(form, receiver, "")
        waitFor { form().text(R.id.tv_error).isNotEmpty() }
        assertEquals(listOf("Over your daily send limit", false), listOf(form().text(R.id.tv_error), activity.shown<SendConfirmFragment>() != null))
    }

    /** The tag's icon (the tag field's remove button) clears a refused tag and its error. */
    @Test
    fun theTagIconClearsTheTag() {
        val form = openForm()
        send(form, receiver, "4294967296")
        waitFor { form().text(R.id.tv_valid_bitcoin_address).isNotEmpty() }
        val tag = { form().findViewById<View>(R.id.include_transaction_sum) }
        tag().findViewById<View>(R.id.iv_action).performClick()
        waitFor { tag().text(R.id.et_input).isEmpty() }
        assertEquals(listOf("", View.GONE, false), listOf(tag().text(R.id.et_input),
            form().findViewById<View>(R.id.tv_valid_bitcoin_address).visibility, activity.shown<SendConfirmFragment>() != null))
    }

    /** The fiat row's tap (the first commit's ClickConsumer kind 11) shows the tooltip; the next tap hides it. */
    @Test
    fun theFiatRowShowsAndHidesTheTooltip() {
        val form = openForm()
        val tooltip = { form().findViewById<View>(R.id.memo_container).visibility }
        form().findViewById<View>(R.id.view_usd).performClick()
        waitFor { tooltip() == View.VISIBLE }
        form().findViewById<View>(R.id.view_usd).performClick()
        waitFor { tooltip() == View.GONE }
        assertEquals(View.GONE, tooltip())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
