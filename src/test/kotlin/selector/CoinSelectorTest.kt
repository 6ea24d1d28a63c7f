package selector

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import app.dalralix.BrareNiaUiModel
import app.selector.ui.RowBinder
import app.transaction3.EvmWallet
import backend.RatesNode
import db.AssetPrice
import exchangenode.ExchangeNode
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.math.BigInteger
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openSwapScreen
import testkit.shown
import testkit.shownTexts
import wallet.BrareNiaFragment
import wallet.doge.ChainOptions

/**
 * The swap screen's coin selectors (wallet.BrareNiaFragment): the sent side's (WalletAssetPm) lists the stored assets, each
 * held one with its wallet's balance, the one sent now marked; the search narrows the list; the tapped coin becomes the
 * asset sent. The received side's (WalletSelectorPm) lists the held assets first, each with its price. Each row names its
 * ticker and network.
 */
@RunWith(RobolectricTestRunner::class)
class CoinSelectorTest {
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "exchange" to ExchangeNode(rates))

    /** Litecoin (stored first, not held), an ETH wallet holding 1.234567890123456789 ETH and a Dogecoin wallet, the stored USD prices (ETH 2500, DOGE 0.25, LTC 80); the swap screen's blocks. */
    private fun openSwapBlocks(): Pair<MainActivity, RecyclerView> {
        runBlocking(Dispatchers.IO) {
            val db = SignedInAccount.signIn(ByteArray(64) { it.toByte() })
            db.assetDao.insertAll(arrayListOf(coinRow("ltc", "Litecoin", "LTC", 8, "ltc", sorting = 2),
                coinRow("eth", "Ethereum", "ETH", 18, "eth"), coinRow("doge", "Dogecoin", "DOGE", 8, "doge", sorting = 1)))
            db.coinUsdRateDao.insertCoinPrices(arrayListOf(AssetPrice("eth", "ETH", BigDecimal("2500"), BigDecimal.ZERO),
                AssetPrice("doge", "DOGE", BigDecimal("0.25"), BigDecimal.ZERO), AssetPrice("ltc", "LTC", BigDecimal("80"), BigDecimal.ZERO)))
            App.appComponent.evmGatewayProvider.get().addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18,
                sorting = 0, assetId = "eth", availableBalance = BigInteger("1234567890123456789"), address = "", lightIconUrl = "",
                darkIconUrl = "", chainId = 1))
            App.appComponent.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH, sorting = 1))
        }
        val (activity, swap) = openSwapScreen()
        val blocks = swap.requireView().findViewById<RecyclerView>(R.id.list_view)
        waitFor(20) { blocks.shownTexts().contains("ETH") }
        return activity to blocks
    }

    /** The selector opened from the block [side] ("Send" or "Get"), once it lists its rows. */
    private fun openSelector(activity: MainActivity, blocks: RecyclerView, side: String): Pair<BrareNiaFragment, RecyclerView> {
        (0 until blocks.childCount).map(blocks::getChildAt).first { it.texts().firstOrNull() == side }.findViewById<View>(R.id.swap).performClick()
        var selector: BrareNiaFragment? = null
        waitFor(20) { selector = activity.shown(); (selector?.view?.findViewById<RecyclerView>(R.id.recycler)?.shownTexts()?.size ?: 0) > 6 }
        return selector!! to selector!!.requireView().findViewById(R.id.recycler)
    }

    @Test
    fun theSentSidesSelectorListsSearchesAndPicksTheCoin() {
        val (activity, blocks) = openSwapBlocks()

        // The selector: every stored asset, the held ones with their balance (at most 7 decimals); ETH (sent now) marked.
        val (selector, list) = openSelector(activity, blocks, "Send")
        val rows = listOf("Ethereum", "ETH Ethereum", "1.2345678 ETH", "Dogecoin", "DOGE Dogecoin", "0 DOGE", "Litecoin", "LTC Litecoin")
        waitFor(20) { list.shownTexts().containsAll(rows) }
        assertTrue(list.shownTexts().toString(), list.shownTexts().containsAll(rows))
        assertTrue(selector.binding.selectorTitle.text.isNotEmpty())
        val marked = (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.selected_indicator).visibility == View.VISIBLE }
        assertEquals(listOf("Ethereum"), marked.map { it.texts().first() })

        // Typed a letter at a time; each query change leaves as many streams running as before.
        val streams = selector.brareNiaPm.disposables.size()
        listOf("d", "do", "dog").forEach { selector.requireView().findViewById<EditText>(R.id.search_box_edit_text).setText(it) }
        waitFor(20) { "Ethereum" !in list.shownTexts() && "Dogecoin" in list.shownTexts() }
        assertEquals(listOf("Dogecoin"), list.shownTexts().filter { it in setOf("Ethereum", "Dogecoin", "Litecoin") })
        assertEquals(streams, selector.brareNiaPm.disposables.size())

        (0 until list.childCount).map(list::getChildAt).single { "Dogecoin" in it.texts() }.performClick()
        waitFor(20) { activity.shown<BrareNiaFragment>() == null && blocks.getChildAt(0)?.texts()?.contains("DOGE") == true }
        assertEquals(listOf("Send", "DOGE"), blocks.getChildAt(0).texts().take(2))
    }

    @Test
    fun theReceivedSidesSelectorListsTheHeldAssetsFirstWithTheirPricesAndSaysWhenNoneMatches() {
        val (activity, blocks) = openSwapBlocks()

        val (selector, list) = openSelector(activity, blocks, "Get")
        waitFor(20) { list.shownTexts().containsAll(listOf("$ 2,500.00", "$ 0.25", "$ 80.00")) }
        val rows = (0 until list.childCount).map { list.getChildAt(it).texts() }
        assertEquals(listOf("Ethereum", "Dogecoin", "Litecoin"), rows.map { it.first() })
        assertTrue(rows.toString(), rows.last().containsAll(listOf("LTC Litecoin", "$ 80.00")))

        // A search that matches no asset leaves the one message row.
        selector.requireView().findViewById<EditText>(R.id.search_box_edit_text).setText("xyz")
        waitFor(20) { list.shownTexts() == listOf("Coin not found") }
    }

    @Test
    fun aSectionBoundToTheSelectorShowsItsTitleAndColumnLine() {
        val (activity, blocks) = openSwapBlocks()
        val (selector, _) = openSelector(activity, blocks, "Send")
        // RowBinder kind 0 binds a section to the dialog's own title and column line.
        RowBinder(0, selector, selector.brareNiaPm)(BrareNiaUiModel("Pick", "Coins", emptyList()))
        assertEquals(listOf("Pick", "Coins"), listOf(selector.binding.selectorTitle.text.toString(), selector.binding.selectorSelectItem.text.toString()))
    }
}
