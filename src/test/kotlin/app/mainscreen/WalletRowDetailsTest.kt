package app.mainscreen

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.BitcoinLikeConfigFragment
import app.history.HistoryFragment
import app.testing.waitFor
import app.tron2.TronConfigurationDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import io.noone.androidwallet.App
import app.walletdetails.WalletDetailsPagerFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets
import testkit.signInWithTronWallet
import ui.tron.resources.TronResourcesFragment

/**
 * A tapped Wallet-tab row opens that wallet's details (a TRON and a Bitcoin wallet, each with a receive): the header names it, the Details
 * tab shows its balance and latest transaction, "See all" opens its own history (no BTC); the history's back button returns to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class WalletRowDetailsTest {

    @Test
    fun aTappedWalletRowOpensThatWalletsDetailsAndHistory() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().containsAll(listOf("Tron", "Bitcoin")) }

        rows().row("Tron").performClick()

        val details = { activity.shown<WalletScreen>()?.requireView()?.findViewById<RecyclerView>(R.id.recycler_view)?.shownTexts().orEmpty() }
        waitFor { details().contains("+3 TRX") && activity.shown<WalletDetailsPagerFragment>()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() == "Tron TRX" }
        val header = activity.shown<WalletDetailsPagerFragment>()!!.requireView().findViewById<TextView>(R.id.title).text.toString()
        assertEquals(listOf("Tron TRX", true), listOf(header, details().contains("+3 TRX")))

        activity.shown<WalletScreen>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).row("See all")
            .findViewById<View>(R.id.see_all).performClick()
        val history = { activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor { history().any { it.contains("+3 TRX") } }
        assertEquals(listOf(true, false), listOf(history().any { it.contains("+3 TRX") }, history().any { it.contains("BTC") }))

        activity.shown<HistoryFragment>()!!.requireView().findViewById<View>(R.id.close_button).performClick()
        waitFor { activity.shown<WalletDetailsPagerFragment>() == null && activity.shown<MainFeedFragment>() != null }
        assertEquals(listOf(false, true), listOf(activity.shown<WalletDetailsPagerFragment>() != null, activity.shown<MainFeedFragment>() != null))
    }

    /** The pager's settings button of a TRON wallet opens its sheet: the anti-spam switch shows the stored flag and writes it;
     * its resources row opens the wallet's resources. */
    @Test
    fun theTronSettingsButtonOpensTheSheetThatSwitchesAntiSpam() {
        // The wallet's resources as its sync stores them: 600 of 1,500 bandwidth left, no energy; 1.5 and 2.5 TRX delegated.
        signInWithTronWallet().db.openHelper.writableDatabase.execSQL("UPDATE tron_wallets SET net_total = '1500', net_available = '600', " +
            "energy_total = '0', energy_available = '0', frozen_for_net = '1500000', frozen_for_energy = '2500000'")
        val activity = openMainScreen(R.id.token_tab)
        pagerSettingsButton(activity, "Tron").performClick()
        val switch = { activity.shown<TronConfigurationDialog>()?.requireView()?.findViewById<SwitchMaterial>(R.id.toggle) }
        waitFor { switch()?.isChecked == true }
        val stored = App.appComponent.dataStoreGatewayProvider.get()
        assertEquals(listOf(true, true), listOf(switch()!!.isChecked, stored.isTronAntiSpam()))

        switch()!!.performClick()
        assertEquals(false, stored.isTronAntiSpam())

        // Its resources row: the sheet closes and the wallet's bandwidth and energy show; back returns to the details.
        activity.shown<TronConfigurationDialog>()!!.requireView().findViewById<View>(R.id.container).performClick()
        val resources = { activity.shown<TronResourcesFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty() }
        waitFor { resources().isNotEmpty() && activity.shown<TronConfigurationDialog>() == null }
        assertEquals(listOf("Bandwidth", "600 / 1500", "1.5 TRX delegated", "Energy", "0 / 0",
            "2.5 TRX delegated", "More info"), resources())
        val bars = activity.shown<TronResourcesFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).let { list ->
            (0 until 2).map { ((list.getChildAt(it) as ViewGroup).getChildAt(2) as ProgressBar).progress } }
        assertEquals(listOf(40, 0), bars)
        // The info row opens the resources link (the string the screen reads) in the browser.
        (activity.shown<TronResourcesFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).row("More info") as ViewGroup)
            .getChildAt(0).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Resources", shadowOf(activity).nextStartedActivity?.data?.toString())
        activity.shown<TronResourcesFragment>()!!.requireView().findViewById<View>(R.id.back_button).performClick()
        waitFor { activity.shown<TronResourcesFragment>() == null }
        assertEquals(true, activity.shown<WalletDetailsPagerFragment>() != null)
    }

    /** The pager's settings button of a Bitcoin wallet opens its sheet: the switch shows and writes replace-by-fee. */
    @Test
    fun theBitcoinSettingsButtonOpensTheSheetThatSwitchesReplaceByFee() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.token_tab)
        pagerSettingsButton(activity, "Bitcoin").performClick()
        fun sheet() = activity.shown<WalletDetailsPagerFragment>()!!.childFragmentManager.fragments.filterIsInstance<BitcoinLikeConfigFragment>().firstOrNull()
        val switch = { sheet()?.view?.findViewById<SwitchMaterial>(R.id.toggle) }
        waitFor { switch()?.isChecked == true }
        assertEquals(activity.getString(R.string.bitcoin_settings_replace_by_fee), sheet()!!.binding.titleText.text.toString())
        // Replace-by-fee is on by default: Bitcoin sends mark their inputs replaceable.
        val stored = App.appComponent.dataStoreGatewayProvider.get()
        assertEquals(listOf(true, true), listOf(switch()!!.isChecked, stored.isReplaceByFeeBitcoinEnabled()))

        switch()!!.performClick()
        assertEquals(listOf(false, false), listOf(switch()!!.isChecked, stored.isReplaceByFeeBitcoinEnabled()))
        // The sheet's close icon closes it.
        sheet()!!.requireView().findViewById<View>(R.id.icon_view).performClick()
        waitFor { sheet() == null }
        assertEquals(null, sheet())
    }

    /** Taps the Wallet-tab row whose text starts with [name] and returns its pager's settings button once it shows. */
    private fun pagerSettingsButton(activity: MainActivity, name: String): View {
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        val row = { rows().shownTexts().firstOrNull { it.startsWith(name) } }
        waitFor { activity.shown<MainFeedFragment>() != null && row() != null }
        rows().row(row()!!).performClick()
        val settings = { activity.shown<WalletDetailsPagerFragment>()?.requireView()?.findViewById<View>(R.id.secondary_button) }
        waitFor { settings()?.visibility == View.VISIBLE }
        return settings()!!
    }
}
