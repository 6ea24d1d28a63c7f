/*
 * Adds a Dogecoin wallet, opens the Buy tab, waits for the form to show the Alpha offer with an
 * enabled confirm button, and taps confirm. It accepts the terms dialog that opens as a child of
 * the form fragment through the dialog's positive button. Then it reads Robolectric's log under
 * the FirebaseAnalytics tag until a buy_tx_created event line appears. That line must contain the
 * order id, provider, fiat, residence country and asset.
 */
package buytab

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import com.google.android.material.button.MaterialButton
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testkit.BuyService
import testkit.openMainScreen
import wallet.doge.ChainOptions

/**
 * A buy order made on the Buy tab is reported to analytics as buy_tx_created through the first commit's order step
 * (actions.CombineOfferInputs, OfferParamsCombiner, SubmitOrderFunction): the asset, the fiat, the amount, the country,
 * the order's id and the provider.
 */
@RunWith(RobolectricTestRunner::class)
class BuyOrderAnalyticsTest {
    @get:Rule
    val service = BuyService()

    @Test
    fun aCreatedOrderIsReportedWithTheFormsChoices() {
        // A P2PKH DOGE wallet is added before the tab opens; the event is later expected to carry
        // asset=doge.
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val activity = openMainScreen(R.id.buy_tab)
        var screen: Fragment? = null
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        waitFor {
            screen = activity.supportFragmentManager.fragments.flatMap { it.all() }
                .lastOrNull { it.view?.findViewById<View>(R.id.rv_buy) != null }
            screen != null
        }
        val confirm = screen!!.requireView().findViewById<MaterialButton>(R.id.btn_confirm)
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.rv_buy)
        // Confirm is tapped only once the offer shows and the button is enabled.
        waitFor { "Alpha" in list.texts() && confirm.isEnabled }
        confirm.performClick()
        var terms: DialogFragment? = null
        waitFor {
            terms = screen!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            // The dialog fragment can be found before its dialog exists, so the wait is on the
            // dialog, which the cast below needs.
            terms?.dialog != null
        }
        (terms!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The lambda reads the log again on each call, so it sees events logged after it was
        // created.
        val event = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.firstOrNull { it.startsWith("event buy_tx_created") } }
        waitFor(20) { event() != null }
        // Each expected key=value must occur somewhere in the event line, in any order and among
        // any other parameters. The line itself is the failure message.
        assertTrue(event(), listOf("trans_id=order-1", "provider=Alpha", "fiat_currency=USD", "residence_country=US", "asset=doge").all { it in event()!! })
    }
}
