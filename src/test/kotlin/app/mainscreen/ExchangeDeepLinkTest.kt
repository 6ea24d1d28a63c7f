/*
 * Checks that an exchange link in the launch intent sets up the swap screen with the link's pair
 * and amount. An ETH wallet is stored ahead of a DOGE wallet, so without the link the swap would
 * start from ETH. The test then forces a layout of the swap list and reads each row's texts until
 * the send row shows DOGE with 1000 and a row shows Get ETH.
 */
package app.mainscreen

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.exchange.ui.NewExchangeFragment
import app.testing.texts
import app.testing.waitFor
import app.transaction3.EvmWallet
import backend.RatesNode
import exchangenode.ExchangeNode
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openLink
import testkit.shown
import wallet.doge.ChainOptions

/**
 * An exchange deep link of the launch intent opens the swap screen from the link's pair and amount (MainScreenPresenter ->
 * DeeplinkRouter.openExchange -> the preset in the selected-wallet repository -> MainActivity).
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeDeepLinkTest {
    /**
     * A single rates node serves the rates route and feeds the exchange node, so the exchange
     * quotes from the same prices the app shows.
     */
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "exchange" to ExchangeNode(rates))

    @Test
    fun anExchangeLinkOpensTheSwapScreenWithItsPairAndAmount() {
        val root = App.appComponent
        runBlocking(Dispatchers.IO) {
            // The ETH wallet comes first: without the link the swap screen would send ETH.
            val db = SignedInAccount.signIn(ByteArray(64) { it.toByte() })
            db.assetDao.insertAll(arrayListOf(coinRow("doge", "Dogecoin", "DOGE", 8, "doge"), coinRow("eth", "Ethereum", "ETH", 18, "evm")))
            // ETH gets sorting 0 and DOGE gets sorting 1, which puts ETH first in the wallet
            // order.
            root.evmGatewayProvider.get().addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth",
                address = "", lightIconUrl = "", darkIconUrl = "", chainId = 1))
            root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH, sorting = 1))
        }
        // The link asks to swap 1000 DOGE for ETH.
        val activity = openLink("wallet://exchange?from=doge&to=eth&amount=1000")
        val rows = {
            activity.shown<NewExchangeFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list_view)?.let { list ->
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
                // The list is measured at an exact width of 1080 and laid out 4000 high, so
                // RecyclerView creates child views for the rows, which it does not do off-screen
                // without a layout pass.
                list.layout(0, 0, 1080, 4000)
                (0 until list.childCount).map(list::getChildAt)
            }.orEmpty()
        }
        // This waits for the whole preset to show, because the swap screen may first show a
        // default pair before the link's values arrive.
        waitFor(30) { rows().firstOrNull()?.texts()?.contains("DOGE") == true && rows().first().findViewById<EditText>(R.id.editText).text.toString() == "1000" &&
            rows().any { it.texts().take(2) == listOf("Get", "ETH") } }

        // The first row is the send side, labelled Send and then the coin.
        assertEquals(listOf("Send", "DOGE"), rows().first().texts().take(2))
        assertEquals("1000", rows().first().findViewById<EditText>(R.id.editText).text.toString())
        assertTrue(rows().any { it.texts().take(2) == listOf("Get", "ETH") })
    }
}
