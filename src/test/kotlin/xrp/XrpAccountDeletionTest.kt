package xrp

import android.view.View
import android.widget.TextView
import app.ripple.data.RippleDataGateway
import app.testing.waitFor
import db.AssetPrice
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.event.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.XrpNode
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openMainScreen
import testkit.shown
import ui.send.confirm.SendConfirmFragment
import java.math.BigDecimal

/** XRP account deletion: the confirm shows what goes to the receiver; Confirm sends the AccountDelete and shows its hash. */
@RunWith(RobolectricTestRunner::class)
class XrpAccountDeletionTest {
    @get:Rule
    val servers = StandInServers()
    private val node = servers.backend.xrp
    private val receiver = XrpNode.encodeAddress(ByteArray(20) { 7 })
    private lateinit var me: String

    /**
     * A signed-in account whose XRP wallet holds 40 XRP (at 0.5 USD), the main screen, then the deletion's confirm for
     * [receiver] with tag 7, opened as MainActivity opens it for the form's request.
     */
    private fun openConfirm(): () -> View {
        val db = SignedInAccount.signIn()
        val xrp = App.appComponent.rippleGatewayProvider.get() as RippleDataGateway
        val row = coinRow("xrp", "Ripple", "XRP", 6, "xrp")
        me = runBlocking(Dispatchers.IO) { xrp.getAddress() }
        node.fund(me, 40_000_000)
        val wallet = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("xrp", "XRP", BigDecimal("0.5"), BigDecimal.ZERO))
            xrp.createWallet(AppStorage.toAsset(row), 0).also { xrp.updateWalletBalance(xrp.fetchWalletBalance()) }
        }
        val activity = openMainScreen(R.id.token_tab)
        // What the deletion's form hands up once its receiver and tag are checked: MainActivity opens the confirm.
        activity.handleMessage(UiEvent.SendTransactionRequested(wallet.id, BigDecimal("40"), receiver, BigDecimal("2"), 7L))
        val sheet = { activity.shown<SendConfirmFragment>()!!.requireView() }
        waitFor { activity.shown<SendConfirmFragment>() != null && sheet().text(R.id.tv_to_value) == receiver }
        // The whole balance and the deletion fee, each with its fiat value at 0.5 USD.
        assertEquals(listOf("40 XRP", "$20", "2 XRP ($1)"), listOf(R.id.tv_token_amount, R.id.tv_fiat_value, R.id.tv_fee_value).map { sheet().text(it) })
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

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
