package app.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import app.walletdetails.WalletDetailsPagerFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets

/** The wallet pager's settings button of a Bitcoin wallet opens its sheet: the switch shows and writes replace-by-fee. */
@RunWith(RobolectricTestRunner::class)
class BitcoinConfigSheetTest {

    @Test
    fun theBitcoinSettingsButtonOpensTheSheetThatSwitchesReplaceByFee() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
        val bitcoin = { rows().shownTexts().firstOrNull { it.startsWith("Bitcoin") } }
        waitFor { activity.shown<MainFeedFragment>() != null && bitcoin() != null }
        rows().row(bitcoin()!!).performClick()
        val settings = { activity.shown<WalletDetailsPagerFragment>()?.requireView()?.findViewById<View>(R.id.secondary_button) }
        waitFor { settings()?.visibility == View.VISIBLE }

        settings()!!.performClick()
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
}
