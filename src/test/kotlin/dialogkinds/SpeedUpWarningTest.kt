/*
 * Builds a pending EVM send by hand and checks that its details screen's speed-up button opens a
 * warning dialog about the sending wallet. The steps run in order: sign in, store the ETH asset
 * row, add the wallet to the app's EVM gateway and read its address. Then the main screen opens
 * and the send is pushed through the activity's TransactionClick event. The gateway's address is
 * used as the send's sender, and the dialog's text arguments must hold exactly that address.
 */
package dialogkinds

import android.view.View
import android.widget.TextView
import app.actions.SimpleDialogScreen
import app.alerts.model.ExtendedAdditionalInfo
import app.alerts.model.TransactionViewModel
import app.event.UiEvent
import app.testing.waitFor
import app.transaction.TransactionType
import app.transaction.data.RawTransactionData
import app.transaction3.EvmWallet
import app.ui.txdetails.TxDetailsFragment
import db.DbAsset
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.openMainScreen
import testkit.shown
import java.math.BigDecimal

/**
 * A transaction's details (made by the first commit's app.transaction.provider.TransactionViewModelFactory): the speed-up
 * button of an EVM send whose signed raw form is kept asks, through SimpleDialogScreen's MAKE_SURE_IN_SPEED_UP kind opened
 * by MainActivity, to make sure about the wallet it was sent from.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedUpWarningTest {

    @Test
    fun theSpeedUpButtonOfAnEvmSendOpensTheSpeedUpWarning() {
        // signIn returns the signed-in database, used below to store the asset row.
        val db = SignedInAccount.signIn()
        val evm = App.appComponent.evmGatewayProvider.get()
        // The address is left empty; evm.getAddress() below supplies the real one after addWallet.
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH")
        // me is the wallet's own address, set as the sender in the transaction's info.
        val me = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1,
                "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null)))
            evm.addWallet(eth)
            evm.getAddress()
        }
        val activity = openMainScreen(R.id.history_tab)
        // Sender me, a made-up recipient of "0x" plus 40 hex digits, and RawTransactionData
        // holding a raw form for the send.
        val info = ExtendedAdditionalInfo("", me, "0x" + "55".repeat(20), null, "0xabc", "Ethereum", null, null, "", BigDecimal.ZERO,
            true, "eth", RawTransactionData("0xabc", "f86b"), null)
        // A SEND_PENDING send with a pending status. Its last value, the serialized ETH wallet,
        // ties the details to that wallet.
        val sent = TransactionViewModel("Sent", "Sent", "", "", TransactionType.SEND_PENDING, 1_700_000_000_000L, null, null,
            BigDecimal.ONE, "-1 ETH", "", info, null, "ETH", true, TransactionViewModel.TransactionStatus.PendingStatus("Pending", 0),
            eth.serialize())

        // Opens the details through the activity's own event route, as a tap in History would.
        activity.open(UiEvent.TransactionClick(sent))
        // A lambda, so each call finds the details fragment and its tertiary (speed-up) button
        // again.
        val speedUp = { activity.shown<TxDetailsFragment>()?.view?.findViewById<View>(R.id.tertiary_button) }
        // The button is clicked only once it is visible.
        waitFor { speedUp()?.visibility == View.VISIBLE }
        speedUp()!!.performClick()

        // The warning is looked up in the activity's fragment manager, not a child manager.
        val warning = { activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogScreen>().firstOrNull() }
        waitFor { warning()?.view != null }
        // commonTextArgs must be exactly the sender's address and nothing else.
        assertEquals(listOf(me), warning()!!.additionalInfo!!.commonTextArgs)
        assertEquals("Add a key", warning()!!.requireView().findViewById<TextView>(R.id.title_text).text.toString())
    }
}
