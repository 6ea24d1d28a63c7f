/*
 * Signs in with a tron wallet and taps the first feed row that starts with Tron. It then taps the
 * asset button in WalletDetailsPagerFragment and expects AssetDetailsFragment to open with
 * asset_id trx.
 */
package wallettab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import app.walletdetails.WalletDetailsPagerFragment
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet

/** A wallet's details: its asset button (the first commit's app.walletdetails.ClickListener kind 0) opens the asset's screen. */
@RunWith(RobolectricTestRunner::class)
class WalletAssetButtonTest {

    @Test
    fun theAssetButtonOpensTheAssetScreen() {
        signInWithTronWallet()
        val activity = openMainScreen(R.id.token_tab)
        val rows = { activity.shown<MainFeedFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_main_feed) }
        waitFor { rows()?.shownTexts().orEmpty().any { it.startsWith("Tron") } }
        // The row is found by its full text, which is looked up by prefix, so extra text after the
        // name does not break the match.
        rows()!!.row(rows()!!.shownTexts().first { it.startsWith("Tron") }).performClick()
        val assetButton = { activity.shown<WalletDetailsPagerFragment>()?.view?.findViewById<View>(R.id.asset_button) }
        waitFor { assetButton() != null }
        assetButton()!!.performClick()

        waitFor { activity.shown<AssetDetailsFragment>() != null }
        // asset_id in the arguments carries the wallet's asset id to the opened screen.
        assertEquals("trx", activity.shown<AssetDetailsFragment>()!!.requireArguments().getString("asset_id"))
    }
}
