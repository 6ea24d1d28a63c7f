/*
 * Seeds the AlertsBackend catalog and market with a btc_segwit asset, signs in with Tron and
 * Bitcoin wallets and syncs the wallets repository. It then opens the Market tab and taps the
 * Bitcoin row. Once the asset screen's third icon turns visible, tapping it must show a
 * BitcoinLikeConfigFragment with a view under the tag "BtcWalletConfigurationDialog".
 */
package assetdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.BitcoinLikeConfigFragment
import app.testing.await
import app.wallet.assets.AssetDetailsFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronAndBitcoinWallets
import zg.MarketFragment
import java.math.BigDecimal

/** The asset screen of a held Bitcoin asset (from its Market row): its settings icon opens the wallet's Bitcoin settings sheet. */
@RunWith(RobolectricTestRunner::class)
class AssetBtcSettingsTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun theSettingsIconOfABitcoinAssetOpensItsSettingsSheet() {
        backend.catalog.putAsset("btc_segwit", "Bitcoin", "BTC", 8, "", "BTC_SEGWIT", "coin")
        backend.rates.setMarket("btc_segwit", 1, "Bitcoin", "BTC", BigDecimal("60000"), 1, BigDecimal("1200000000000"), BigDecimal("19000000"))
        signInWithTronAndBitcoinWallets()
        // Runs before the main screen opens, so the screen starts after the sync has been called.
        App.appComponent.walletsRepositoryProvider.get().syncWallets(emptyList(), null)
        val activity = openMainScreen(R.id.market_tab)
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        await(30) { list()?.takeIf { it.shownTexts().contains("Bitcoin") } }.row("Bitcoin").performClick()
        // The wait covers the icon becoming visible, not just the details screen being shown.
        val details = await(20) { activity.shown<AssetDetailsFragment>()?.takeIf { it.binding.thirdIcon.visibility == View.VISIBLE } }

        details.binding.thirdIcon.performClick()
        // No assertion follows: getting a non-null view from the tagged fragment within the wait
        // is the check.
        await(10) { (details.childFragmentManager.findFragmentByTag("BtcWalletConfigurationDialog") as BitcoinLikeConfigFragment?)?.view }
    }
}
