package actions

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import bottomsheet.navigator.BottomSheetNavigatorScreen
import io.noone.androidwallet.feature.navbar.CustomBottomNavBar
import app.testing.texts
import app.testing.waitFor
import com.google.android.material.button.MaterialButton
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.ui_components.ui.ResizableHintEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testkit.BuyService
import testkit.openMainScreen
import wallet.doge.ChainOptions
import app.wallet10.ExchangeAmount
import java.math.BigDecimal
import java.math.BigInteger
import address.AddressType
import kotlinx.coroutines.Dispatchers
import storage.AppStorage
import testkit.coinRow
import app.exchange.ui2.PinFragment

/**
 * The Buy tab of the main screen: the buy flow shows the best provider's offer for the default amount; an amount out of
 * the limits (typed with a comma, which becomes the decimal point) shows why no offer can be taken; confirming the offer and its terms makes the order and opens its payment page.
 */
@RunWith(RobolectricTestRunner::class)
class BuyScreenTest {
    @get:Rule
    val service = BuyService()

    /** The buy screen (the deepest fragment showing the buy form) once it shows. */
    private fun MainActivity.buyScreen(): Fragment {
        var screen: Fragment? = null
        waitFor {
            screen = supportFragmentManager.fragments.flatMap { it.descendants() }
                .lastOrNull { it.view?.findViewById<View>(R.id.rv_buy) != null }
            screen != null
        }
        return screen!!
    }

    /** The main screen's Buy tab; returns the buy screen. */
    private fun openBuy(): Fragment = openMainScreen(R.id.buy_tab).buyScreen()

    /** The fragment and the fragments inside it, parents first (the buy screen is the deepest that shows the form). */
    private fun Fragment.descendants(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.descendants() }

    /** The texts of every row of the form (the list is scrolled to each row, since not all fit the screen). */
    private fun Fragment.rows(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_buy)
        val texts = LinkedHashSet<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            texts += list.texts()
        }
        return texts.toList()
    }

    /** The received amount: the hint of the second row's field (ResizableHintEditText keeps it to itself). */
    private fun Fragment.receivedHint(): String {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_buy)
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        val field = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ResizableHintEditText>(R.id.amount_input)
        return ResizableHintEditText::class.java.getDeclaredField("hintText").apply { isAccessible = true }.get(field) as String
    }

    private fun Fragment.confirm() = requireView().findViewById<MaterialButton>(R.id.btn_confirm)

    @Test
    fun theBestOfferOfTheProvidersIsShown() {
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() && screen.confirm().isEnabled }
        val rows = screen.rows()
        assertTrue(rows.toString(), "Alpha" in rows)
        assertTrue(rows.toString(), "USD" in rows)
        assertTrue(rows.toString(), rows.any { it.endsWith("United States, New York") || it.endsWith("United States, NY") })
        assertTrue(screen.confirm().isEnabled)
    }

    @Test
    fun anAmountOutOfTheLimitsShowsWhyNoOfferCanBeTaken() {
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_buy)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The first row is the fiat amount.
        val input = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.amount_input)
        // Typed with a comma: the field keeps only digits and a dot, so the amount is 5.5.
        input.setText("5,5")
        assertEquals("5.5", input.text.toString())
        waitFor { screen.rows().any { it.startsWith("You must pay for") } && !screen.confirm().isEnabled }
        assertTrue(screen.rows().toString(), screen.rows().any { it == "You must pay for Alpha at least 20 USD" })
        assertFalse(screen.confirm().isEnabled)
        // Above the maximum: the provider's maximum is told.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.amount_input).setText("6000")
        waitFor { screen.rows().any { it.startsWith("Maximum") } }
        assertTrue(screen.rows().toString(), screen.rows().any { it == "Maximum 5000 USD" })
    }

    @Test
    fun theAcceptedOfferBecomesAnOrderAndItsPaymentPageOpens() {
        runBlocking {
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() && screen.confirm().isEnabled }
        screen.confirm().performClick()
        var terms: DialogFragment? = null
        waitFor {
            terms = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            terms?.dialog != null
        }
        (terms!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var page: WebView? = null
        waitFor {
            page = screen.requireActivity().supportFragmentManager.fragments.mapNotNull { it.view as? WebView }.firstOrNull()
            page != null
        }
        assertEquals("https://alpha.example/pay/order-1", shadowOf(page!!).lastLoadedUrl)
    }

    @Test
    fun theActionsSheetsBuyRowOpensTheBuyFlowWithItsToolbar() {
        val activity = openMainScreen(R.id.token_tab)
        activity.findViewById<CustomBottomNavBar>(R.id.bottom_nav).updateFabState(true)
        var row: View? = null
        waitFor {
            val sheet = activity.supportFragmentManager.fragments.flatMap { it.descendants() }
                .firstOrNull { it is BottomSheetNavigatorScreen }?.view as? ViewGroup
            val list = sheet?.let { it as? RecyclerView ?: (0 until it.childCount).map(it::getChildAt).filterIsInstance<RecyclerView>().firstOrNull() }
            row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> "Buy sell" in child.texts() } }
            row != null
        }
        row!!.performClick()
        val screen = activity.buyScreen()
        waitFor { "Alpha" in screen.rows() }
        assertTrue(screen.requireView().findViewById<View>(R.id.toolbar).isShown)
    }

    @Test
    fun theProvidersListOffersEachProviderWithAPriceAndTheChosenOneIsUsed() {
        service.pay.setPrice("alpha", "USD", "doge", BigDecimal("0.2"))
        service.pay.setPrice("beta", "USD", "doge", BigDecimal("0.3"))
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_buy)
        var change: View? = null
        waitFor {
            change = (0 until list.childCount).map(list::getChildAt).firstNotNullOfOrNull { it.findViewById<View>(R.id.change_provider) }
            change != null
        }
        change!!.performClick()
        // The first commit's providers sheet (ui.paymentmethods.PaymentSelectionCallbacks) lists each provider's offer.
        var rows: List<View> = emptyList()
        waitFor {
            val sheet = screen.requireActivity().supportFragmentManager.fragments.flatMap { it.descendants() }
                .filterIsInstance<ui.paymentmethods.PaymentSelectionCallbacks>().firstOrNull()
            val offers = sheet?.view?.findViewById<RecyclerView>(R.id.providers_rv)
            rows = offers?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
            rows.size == 2
        }
        // Each offer with its price of one coin (the first commit's "1 <coin> = invertedRate <fiat>").
        assertEquals(listOf(true, true), listOf("Alpha" to "1 DOGE = 0.2 USD", "Beta" to "1 DOGE = 0.3 USD").map { (name, price) -> rows.any { name in it.texts() && price in it.texts() } })
        rows.first { "Beta" in it.texts() }.performClick()
        waitFor { "Beta" in screen.rows() }
        assertFalse(screen.rows().toString(), "Alpha" in screen.rows())
    }

    @Test
    fun aBuyOpenedWithAPresetStartsFromItsFiatAmountAndAsset() {
        service.pay.addFiat("EUR", "978", "Euro", "€")
        service.pay.setPrice("alpha", "EUR", "doge", BigDecimal("0.2"))
        val doge = runBlocking { App.appComponent.assetsGatewayProvider.get().getAssets(null, null, null) }.first { it.identifier == "doge" }
        // What the buy deep link leaves for the screen it opens (OpenCryptoOperationUseCase).
        App.appComponent.selectedWalletProvider.get().run {
            setAsset(doge)
            setExchangeAmount(ExchangeAmount.FiatAmount("eur", "250"))
        }
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() }
        val rows = screen.rows()
        // Alpha's offer is for euros (it has a euro price): the preset's fiat, amount and asset are the form's.
        assertTrue(rows.toString(), "EUR" in rows && "250" in rows && "DOGE" in rows)
        // What the offer gives, with thousands separators (the first commit's offer preview: formatBounded).
        assertEquals("Amount: 1,237.5", screen.receivedHint())
    }

    @Test
    fun theCryptoChooserListsTheHeldAssetsByTheirWalletsBalanceLargestFirst() {
        // The service offers Dogecoin, then Bitcoin; the account holds both, Bitcoin with 0.0005 BTC, Dogecoin with none.
        val btc = coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT", sorting = 9)
        runBlocking(Dispatchers.IO) {
            App.appComponent.appDatabaseProvider.get().assetDao.insertAll(arrayListOf(btc))
            App.appComponent.dogeGatewayProvider.get()
                .addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
            val bitcoin = App.appComponent.bitcoinGatewayProvider.get()
            bitcoin.updateBalance(BigInteger.valueOf(50_000), BigInteger.ZERO, bitcoin.addToWallet(AppStorage.toAsset(btc), 0, AddressType.P2WPKH))
        }
        service.pay.addAsset("btc_segwit")
        service.pay.setPrice("alpha", "USD", "btc_segwit", BigDecimal("40000"))
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() }
        (screen as BuyFragment).presentationModel.inputState.accept(PinFragment.ASSET)
        var chooser: AlertDialog? = null
        waitFor {
            chooser = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog as? AlertDialog }
            (chooser?.listView?.adapter?.count ?: 0) > 1
        }
        val items = chooser!!.listView
        // The first commit's chooser (WalletAssetPresenter, SortComparator(1)): the wallets' balances, largest first.
        assertEquals(listOf("BTC Bitcoin", "DOGE Dogecoin"), (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0L)
        waitFor { "BTC" in screen.rows() }
        assertTrue(screen.rows().toString(), "BTC" in screen.rows())
    }

    @Test
    fun aCountryPickedInTheCountryListBecomesTheFormsCountry() {
        service.pay.addCountry("DE", "Germany")
        val screen = openBuy()
        waitFor { "Alpha" in screen.rows() }
        (screen as BuyFragment).presentationModel.inputState.accept(PinFragment.COUNTRY)
        var list: AlertDialog? = null
        waitFor {
            list = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog as? AlertDialog }
            (list?.listView?.adapter?.count ?: 0) > 1
        }
        val items = list!!.listView
        val germany = (0 until items.adapter.count).first { items.adapter.getItem(it) == "Germany" }
        // The first commit's country list (app.di4.ScreenProvider kind 1) hands the pick to the buy flow's choices.
        items.performItemClick(items.adapter.getView(germany, null, items), germany, 0L)
        waitFor { screen.rows().any { it.endsWith(": Germany") } }
        assertTrue(screen.rows().toString(), "Alpha" !in screen.rows())
    }
}
