package app.mainscreen

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import wallet.doge.ChainOptions

/** The Wallet tab: the wallets with their balances and the total; the eye hides the amounts, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {

    private fun showTab(activity: MainActivity): MainFeedFragment {
        val tab = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun MainFeedFragment.total() = requireView().findViewById<TextView>(R.id.balance_text).text.toString()

    private fun MainFeedFragment.rows() = requireView().findViewById<RecyclerView>(R.id.rv_main_feed).texts()

    @Test
    fun theEyeHidesTheBalancesAndTheChoiceIsKept() {
        SignedInAccount.signIn()
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = showTab(activity)
        waitFor { tab.rows().isNotEmpty() }
        assertEquals("0 DOGE · \$0.00", tab.rows().last())
        assertEquals("\$0.00", tab.total())

        tab.requireView().findViewById<android.view.View>(R.id.eye_button).performClick()
        waitFor { tab.total() == "••••" && tab.rows().last() == "••••" }
        assertEquals("••••", tab.total())
        assertEquals("••••", tab.rows().last())

        activity.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        val reopened = showTab(activity)
        waitFor { reopened.rows().isNotEmpty() && reopened.total() == "••••" }
        assertEquals("••••", reopened.total())
    }
}
