package app.fee

import address.AddressType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.exchange4.SendFragment
import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openSendScreen

/** The send screen's fee row opens the fee screen; the fee level picked there is the send's fee once it closes. */
@RunWith(RobolectricTestRunner::class)
class SendFeeScreenTest {
    private val seed = ByteArray(64) { (it * 11).toByte() }

    @get:Rule
    val servers = StandInServers("rates" to RatesNode(), "assets" to AssetsNode(), "wallets" to WalletsNode())

    /** Opens the send screen of a funded Bitcoin Cash wallet with an amount typed, once its fee row shows a fee. */
    private fun openSendScreenWithFee(): Pair<MainActivity, TextView> {
        val bch = coinRow("bch", "Bitcoin Cash", "BCH", 8, "bch")
        val wallet = runBlocking(Dispatchers.IO) {
            SignedInAccount.signIn(seed).assetDao.insertAll(arrayListOf(bch))
            val gateway = App.appComponent.bitcoinCashGatewayProvider.get()
            val key = Chain.childAt(Chain.fromSeed(seed, "44'/145'/0'").child(AddressChain.RECEIVE), 0).hash
            servers.backend.bch.fund(servers.backend.bch.p2pkhAddress(key), 1_000_000)
            gateway.addToWallet(AppStorage.toAsset(bch), 0, AddressType.P2PKH).also { gateway.syncWallet(it) }
        }
        val (activity, view) = openSendScreen(wallet.id)
        view.findViewById<EditText>(R.id.et_crypto).setText("0.004")
        val feeLabel = view.findViewById<TextView>(R.id.fee_label)
        repeat(5) { waitFor { feeLabel.text.isNotEmpty() } }
        return activity to feeLabel
    }

    /** Opens the fee screen from the send screen's fee row and gives its list once it shows its rows. */
    private fun openFeeList(activity: MainActivity, feeLabel: TextView): RecyclerView {
        feeLabel.performClick()
        var fees: RecyclerView? = null
        repeat(5) {
            waitFor {
                fees = activity.supportFragmentManager.findFragmentByTag(FeeScreenFragment2::class.java.name)?.view?.findViewById(R.id.rv_fees)
                (fees?.childCount ?: 0) > 1
            }
        }
        return fees!!
    }

    @Test
    fun aFeeLevelPickedOnTheFeeScreenBecomesTheSendsFee() {
        val (activity, feeLabel) = openSendScreenWithFee()
        val before = feeLabel.text.toString()

        val fees = openFeeList(activity, feeLabel)
        val rows = (0 until fees.childCount).map { fees.getChildAt(it) }.filter { it.hasOnClickListeners() }
        rows.last().performClick()
        activity.supportFragmentManager.findFragmentByTag(FeeScreenFragment2::class.java.name)!!.requireView()
            .findViewById<View>(R.id.btn_confirm).performClick()

        repeat(5) { waitFor { activity.supportFragmentManager.findFragmentByTag(FeeScreenFragment2::class.java.name) == null && feeLabel.text.toString() != before } }
        val send = activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name)!!.requireView()
        assertNotEquals(before, send.findViewById<TextView>(R.id.fee_label).text.toString())
    }

    @Test
    fun theCustomFeeRowsFieldShowsItsFeePerByte() {
        // The node's fee list by level id, slow first; id 5 is the custom level.
        servers.backend.bch.feeRates = longArrayOf(5, 10, 20, 30, 40, 7)
        val (activity, feeLabel) = openSendScreenWithFee()
        val fees = openFeeList(activity, feeLabel)
        // Laid out at full height, the list shows its custom row too.
        fees.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        fees.layout(0, 0, 1080, 4000)
        assertEquals("7", fees.findViewById<EditText>(R.id.amount_input).text.toString())
    }
}
