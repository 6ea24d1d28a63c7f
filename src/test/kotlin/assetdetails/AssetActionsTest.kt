package assetdetails

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetFragment
import app.testing.await
import app.testing.texts
import app.testing.waitFor
import app.wallet.assets.AssetDetailsFragment
import backend.RatesNode
import io.noone.androidwallet.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.BuyService
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import zg.MarketFragment
import java.math.BigDecimal

/**
 * The asset screen's Buy button (the first commit's chart row, BalanceItemAdapter) opens the buy form for that asset, through
 * the first commit's OpenCryptoOperationUseCase as a buy deep link does.
 */
@RunWith(RobolectricTestRunner::class)
class AssetActionsTest {
    @get:Rule
    val service = BuyService()

    /**
     * Walks the fragment itself and then every child recursively, so a list nested inside child
     * fragments is still found.
     */
    private fun Fragment.descendants(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.descendants() }

    @Test
    fun theBuyButtonOfAnAssetOpensTheBuyFormForIt() {
        // The node is registered before the screen opens, so the first market load already sees
        // Dogecoin.
        val rates = RatesNode().also { service.backend.register("rates", it) }
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        rates.setMarket("doge", 74, "Dogecoin", "DOGE", BigDecimal("0.25"), 10, BigDecimal("36000000000"), BigDecimal("900000000"))
        val activity = openMainScreen(R.id.market_tab)
        val list = { activity.shown<MarketFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.rv_content) }
        await(30) { list()?.takeIf { it.shownTexts().contains("Dogecoin") } }.row("Dogecoin").performClick()
        val details = await(20) { activity.shown<AssetDetailsFragment>() }
        // The button must be visible, not merely present in the layout.
        val buy = await(20) {
            details.childFragmentManager.fragments.filterIsInstance<AssetFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.action_two)?.takeIf { it.visibility == View.VISIBLE }
        }

        buy.performClick()
        val rows = LinkedHashSet<String>()
        // A RecyclerView lays out only the rows in view, so each position is scrolled to and the
        // main looper idled before reading. The texts gather in a set across passes.
        waitFor(40) {
            activity.supportFragmentManager.fragments.flatMap { it.descendants() }
                .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_buy) }?.let { form ->
                    for (position in 0 until (form.adapter?.itemCount ?: 0)) {
                        form.scrollToPosition(position)
                        shadowOf(Looper.getMainLooper()).idle()
                        rows += form.texts()
                    }
                }
            "DOGE" in rows && "Alpha" in rows
        }
        // Only DOGE is asserted; the collected texts serve as the failure message.
        assertTrue(rows.toString(), "DOGE" in rows)
    }
}
