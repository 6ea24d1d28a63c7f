package app.mainscreen

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.BuyService
import testkit.openLink
import java.math.BigDecimal

/** A buy deep link of the launch intent opens the buy flow from the link's fiat amount and coin (MainScreenPresenter -> DeeplinkRouter). */
@RunWith(RobolectricTestRunner::class)
class BuyDeepLinkTest {
    @get:Rule
    val service = BuyService()

    private fun Fragment.descendants(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.descendants() }

    @Test
    fun aBuyLinkOpensTheBuyFlowWithItsAmount() {
        service.pay.addFiat("EUR", "978", "Euro", "€")
        service.pay.setPrice("alpha", "EUR", "doge", BigDecimal("0.2"))
        val activity = openLink("wallet://buy?from=eur&to=doge&amount=250")

        // The buy form's rows (scrolled to each, not all fit the screen), once the link's screen shows the offer.
        val rows = LinkedHashSet<String>()
        waitFor(40) {
            activity.supportFragmentManager.fragments.flatMap { it.descendants() }
                .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_buy) }?.let { list ->
                    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                        list.scrollToPosition(position)
                        shadowOf(Looper.getMainLooper()).idle()
                        rows += list.texts()
                    }
                }
            "Alpha" in rows
        }
        assertTrue(rows.toString(), "EUR" in rows && "250" in rows && "DOGE" in rows)
    }
}
