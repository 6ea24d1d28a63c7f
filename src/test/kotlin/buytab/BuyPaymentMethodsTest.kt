package buytab

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.testing.await
import app.testing.waitFor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.BuyService
import testkit.openMainScreen
import java.math.BigDecimal

/** The Buy tab's chosen provider shows its payment methods: a card as the Visa and Mastercard logos, a bank transfer as its image row. */
@RunWith(RobolectricTestRunner::class)
class BuyPaymentMethodsTest {
    @get:Rule
    val service = BuyService()

    private fun Fragment.descendants(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.descendants() }

    /** The payment-method list of the provider row (the form is scrolled to each row) once it holds [count] methods. */
    private fun MainActivity.methods(count: Int): RecyclerView = await(30) {
        val form = supportFragmentManager.fragments.flatMap { it.descendants() }.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_buy) }
        (0 until (form?.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            form!!.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            (0 until form.childCount).map(form::getChildAt).firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.methods_list) }
        }?.takeIf { it.adapter?.itemCount == count }
    }

    /** The drawable resource [id] of the method row at [position] shows. */
    private fun RecyclerView.shownImage(position: Int, id: Int): Int {
        val row = await { findViewHolderForAdapterPosition(position) }.itemView
        return shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId
    }

    @Test
    fun theProvidersCardAndBankTransferShow() {
        service.pay.addProvider("alpha", "Alpha", BigDecimal.ONE, BigDecimal(20), BigDecimal(5000), listOf("card", "gbp_bank_transfer"), listOf("US"))
        service.pay.setPrice("alpha", "USD", "doge", BigDecimal("0.25"))
        val list = openMainScreen(R.id.buy_tab).methods(3)
        // A bank transfer without an image of its own shows the placeholder logo.
        assertEquals(listOf(R.drawable.ic_vies_card_light, R.drawable.ic_master_card_light, R.drawable.default_token_logo),
            listOf(list.shownImage(0, R.id.icon), list.shownImage(1, R.id.icon), list.shownImage(2, R.id.logo)))
    }
}
