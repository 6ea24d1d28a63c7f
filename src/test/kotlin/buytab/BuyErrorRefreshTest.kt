/*
 * Makes the buy service's pay module answer 503, opens the Buy tab, and searches every fragment,
 * nested ones included, for a shown error text. After checking that the text ends with "Try
 * again", it puts the service's working pay module back. It then calls the text's single clickable
 * span directly and drains the main looper. Finally it waits until a buy list somewhere shows the
 * provider Alpha.
 */
package buytab

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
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
import proxy.ProxyServer
import testkit.BuyService
import testkit.openMainScreen

/**
 * The Buy tab while the buy service fails: the form tells so with a "Try again" link; once the service answers, the link
 * (the first commit's actions.DeleteClickListener) loads the buy data again and the offer shows.
 */
@RunWith(RobolectricTestRunner::class)
class BuyErrorRefreshTest {
    @get:Rule
    val service = BuyService()

    @Test
    fun theErrorsTryAgainLinkLoadsTheBuyDataAgain() {
        // Each pay request fails with 503 and no body, so the form can only show its error.
        service.backend.register("pay", ProxyServer.Module { _, _, _, _ -> throw ProxyServer.HttpError(503, null) })
        val activity = openMainScreen(R.id.buy_tab)
        var error: TextView? = null
        waitFor {
            // Child fragments are searched too, and only an error view that is actually shown
            // counts.
            error = activity.supportFragmentManager.fragments.flatMap { it.all() }
                .mapNotNull { it.view?.findViewById<TextView>(R.id.tv_error) }.firstOrNull { it.isShown }
            error != null
        }
        val text = error!!.text as Spanned
        assertTrue(text.toString(), text.toString().endsWith("Try again"))

        service.backend.register("pay", service.pay)
        // single() requires exactly one clickable span. Its onClick is called directly rather than
        // through a touch event.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(error!!)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor {
            activity.supportFragmentManager.fragments.flatMap { it.all() }
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_buy) }.any { "Alpha" in it.texts() }
        }
    }

    /**
     * Depth-first order: the fragment itself first, then each child's own list.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
}
