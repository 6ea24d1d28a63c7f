package app.mainscreen

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.navigation.MainNavigationFragment
import app.sheet.HideAndShowAction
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

/** The Wallet tab of the main screen: the wallets with their balances and the total; the eye hides the amounts, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {

    /**
     * Opens the main screen as the app does for a returning user (once MainActivity has shown its start screen) and returns
     * its Wallet tab once it shows a row; [previous] asks for a new main screen.
     */
    private fun openMainScreen(activity: MainActivity, previous: MainFeedFragment? = null): MainFeedFragment {
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        if (previous != null || activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
            HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
        }
        var tab: MainFeedFragment? = null
        waitFor {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MainFeedFragment>().firstOrNull { it.view != null && it !== previous }
            tab?.rows()?.isNotEmpty() == true
        }
        return tab!!
    }

    private fun MainFeedFragment.total() = requireView().findViewById<TextView>(R.id.balance_text).text.toString()

    /** The wallet rows' texts (the add card below them left out). */
    private fun MainFeedFragment.rows() =
        requireView().findViewById<RecyclerView>(R.id.rv_main_feed).texts() - getString(R.string.main_feed_add_assets)

    @Test
    fun theEyeHidesTheBalancesAndTheChoiceIsKept() {
        SignedInAccount.signIn()
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = openMainScreen(activity)
        waitFor { tab.rows().last() == "0 DOGE · \$0" && tab.total() == "\$0" }
        // A wallet row's fiat balance and the total as the first commit wrote them (formatSigned: separators, no trailing zeros).
        assertEquals("0 DOGE · \$0", tab.rows().last())
        assertEquals("\$0", tab.total())

        tab.requireView().findViewById<android.view.View>(R.id.eye_button).performClick()
        waitFor { tab.total() == "••••" && tab.rows().last() == "••••" }
        assertEquals("••••", tab.total())
        assertEquals("••••", tab.rows().last())

        val reopened = openMainScreen(activity, previous = tab)
        waitFor { reopened.total() == "••••" && reopened.rows().last() == "••••" }
        assertEquals("••••", reopened.total())
        assertEquals("••••", reopened.rows().last())
    }
}
