package selector

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import testkit.openSwapScreen
import testkit.shown
import testkit.shownTexts
import wallet.BrareNiaFragment
import wallet.doge.ChainOptions

/**
 * The swap screen's coin selector for the asset sent (wallet.BrareNiaFragment over WalletAssetPm): the stored assets,
 * each held one with its wallet's balance, the one sent now marked; the search narrows the list; the tapped coin
 * becomes the asset sent.
 */
@RunWith(RobolectricTestRunner::class)
class CoinSelectorTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "exchange" to ExchangeNode(rates))

    @Test
    fun theSentSidesSelectorListsSearchesAndPicksTheCoin() {
        runBlocking(Dispatchers.IO) {
            SignedInAccount.signIn(ByteArray(64) { it.toByte() }).assetDao.insertAll(arrayListOf(
                coinRow("eth", "Ethereum", "ETH", 18, "eth"), coinRow("doge", "Dogecoin", "DOGE", 8, "doge", sorting = 1),
                coinRow("ltc", "Litecoin", "LTC", 8, "ltc", sorting = 2)))
            App.appComponent.evmGatewayProvider.get().addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18,
                sorting = 0, assetId = "eth", address = "", lightIconUrl = "", darkIconUrl = "", chainId = 1))
            App.appComponent.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH, sorting = 1))
        }
        val (activity, swap) = openSwapScreen()
        val blocks = swap.requireView().findViewById<RecyclerView>(R.id.list_view)
        waitFor(20) { blocks.shownTexts().contains("ETH") }
        blocks.getChildAt(0).findViewById<View>(R.id.swap).performClick()

        // The selector: every stored asset, the held ones with their balance; ETH (sent now) marked.
        var selector: BrareNiaFragment? = null
        waitFor(20) { selector = activity.shown(); (selector?.view?.findViewById<RecyclerView>(R.id.recycler)?.shownTexts()?.size ?: 0) > 6 }
        val list = selector!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(list.shownTexts().containsAll(listOf("Ethereum", "0 ETH", "Dogecoin", "0 DOGE", "Litecoin")))
        assertTrue(selector!!.binding.selectorTitle.text.isNotEmpty())
        val marked = (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.selected_indicator).visibility == View.VISIBLE }
        assertEquals(listOf("Ethereum"), marked.map { it.texts().first() })

        selector!!.requireView().findViewById<EditText>(R.id.search_box_edit_text).setText("dog")
        waitFor(20) { "Ethereum" !in list.shownTexts() }
        assertEquals(listOf("Dogecoin"), list.shownTexts().filter { it.endsWith("coin") || it == "Ethereum" })

        (0 until list.childCount).map(list::getChildAt).single { "Dogecoin" in it.texts() }.performClick()
        waitFor(20) { activity.shown<BrareNiaFragment>() == null && blocks.getChildAt(0)?.texts()?.contains("DOGE") == true }
        assertEquals(listOf("Send", "DOGE"), blocks.getChildAt(0).texts().take(2))
    }
}
