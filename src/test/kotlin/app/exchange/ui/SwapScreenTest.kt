package app.exchange.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.eltetro.ElteTroFragment
import app.payment.TransferFragment
import app.testing.await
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testkit.SignedInAccount
import db.AssetPrice
import testkit.StandInServers
import io.noone.androidwallet.ui.mainscreen.MainActivity
import testkit.shown
import testkit.shownTexts
import testkit.coinRow
import testkit.row
import wallet.BrareNiaFragment
import wallet.doge.ChainOptions
import wallet.doge.DogeFee
import wallet.doge.DogeTransferCriteria
import app.fee.FeeLevel
import address.AddressType
import app.asset4.CoinType
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Duration
import evmnode.EvmNode

/**
 * The swap screen from the action sheet: the pair picked, the amount quoted by the exchange service (DOGE at 0.25 USD, ETH at
 * 2500 USD, 0.5 % fee, 0.001 ETH network fee: 1000 DOGE give 0.0985 ETH; BTC at 25,000 USD, 0.0001 BTC network fee: 1000
 * DOGE give 0.01 - 0.00005 - 0.0001 = 0.00985 BTC); Next opens the option's details, where Confirm makes the order; a refused amount.
 */
@RunWith(RobolectricTestRunner::class)
class SwapScreenTest {
    private val rates = RatesNode()
    private val exchange = ExchangeNode(rates)

    @get:Rule
    val servers = StandInServers("rates" to rates, "exchange" to exchange)

    private val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
        lightIconUrl = "", darkIconUrl = "", chainId = 1)

    private lateinit var activity: MainActivity
    private lateinit var view: View
    private val doge = ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH, sorting = 1)
    private val btc = BtcWallet(addressType = AddressType.P2WPKH, sorting = 2, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)

    /** The list's rows, the list laid out 4000 px high so that every row shows. */
    private fun rows(): List<View> = view.findViewById<RecyclerView>(R.id.list_view).let { list ->
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map(list::getChildAt)
    }

    /**
     * The signed-in account's ETH wallet (listed first), Dogecoin wallet ([funded]: 2000 DOGE on its first receive address, at
     * the node's Dogecoin fee rates, 1 DOGE per kB the slowest) and Bitcoin wallet ([bitcoinFunded]: 0.01 BTC on its first
     * receive address); the main screen's sheet row "Airdrop" opens the swap screen, DOGE sent for ETH, or for BTC if [bitcoin].
     */
    private fun openSwapScreen(funded: Boolean = false, bitcoin: Boolean = false, bitcoinFunded: Boolean = false) {
        rates.setPrice("doge", "DOGE", BigDecimal("0.25"), BigDecimal.ZERO)
        rates.setPrice("eth", "ETH", BigDecimal("2500"), BigDecimal.ZERO)
        rates.setPrice("btc_segwit", "BTC", BigDecimal("25000"), BigDecimal.ZERO)
        exchange.setFeePercent(BigDecimal("0.5"))
        exchange.setNetworkFee("eth", BigDecimal("0.001"))
        exchange.setNetworkFee("btc_segwit", BigDecimal("0.0001"))
        exchange.setLimits("doge", BigDecimal(100), null)
        val root = App.appComponent
        runBlocking(Dispatchers.IO) {
            val db = SignedInAccount.signIn(ByteArray(64) { it.toByte() })
            db.assetDao.insertAll(arrayListOf(
                coinRow("eth", "Ethereum", "ETH", 18, "eth"), coinRow("doge", "Dogecoin", "DOGE", 8, "doge", sorting = 1),
                coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT", sorting = 2)))
            // ETH's, DOGE's and BTC's prices as the sync stores them (the network fees' fiat values).
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("eth", "ETH", BigDecimal("2500"), BigDecimal.ZERO))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("doge", "DOGE", BigDecimal("0.25"), BigDecimal.ZERO))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("btc_segwit", "BTC", BigDecimal("25000"), BigDecimal.ZERO))
            root.evmGatewayProvider.get().addWallet(eth)
            root.dogeGatewayProvider.get().addToWallet(doge)
            root.bitcoinGatewayProvider.get().addToWallet(btc)
            if (funded) {
                servers.backend.doge.feeRates = longArrayOf(100_000, 200_000, 400_000)
                servers.backend.doge.fund(root.dogeGatewayProvider.get().getReceiveAddress(0), 2_000_00000000)
                root.dogeGatewayProvider.get().syncWallet(doge)
            }
            if (bitcoinFunded) {
                servers.backend.btc.fund(root.bitcoinGatewayProvider.get().getReceiveAddress(AddressType.P2WPKH, 0), 1_000_000)
                root.bitcoinGatewayProvider.get().syncWallet(btc)
            }
        }
        val (shownOn, screen) = testkit.openSwapScreen()
        activity = shownOn
        view = screen.requireView()
        // The first two wallets to start with (ETH sent, DOGE received). The received side's selector picks ETH, which is sent: the
        // first commit's swap.SwapViewModel clears the sent side (SwapWalletMapper: an asset is not swapped for itself); the sent
        // side's selector then picks Dogecoin.
        waitFor(20) { rows().firstOrNull()?.texts()?.contains("ETH") == true }
        pick("Get", "Ethereum")
        waitFor(20) { rows().any { it.texts().take(2) == listOf("Get", "ETH") } }
        assertFalse(rows().first().texts().toString(), "ETH" in rows().first().texts())
        pick("Send", "Dogecoin")
        waitFor(20) { rows().firstOrNull()?.texts()?.contains("DOGE") == true && rows().any { it.texts().take(2) == listOf("Get", "ETH") } }
        assertEquals(listOf("Send", "DOGE"), rows().first().texts().take(2))
        assertTrue(rows().any { it.texts().take(2) == listOf("Get", "ETH") })
        if (!bitcoin) return
        pick("Get", "Bitcoin")
        waitFor(20) { rows().any { it.texts().take(2) == listOf("Get", "BTC") } }
        assertEquals(listOf("Send", "DOGE"), rows().first().texts().take(2))
    }

    /** [coin] tapped in the selector the block [side] opens, which then closes. */
    private fun pick(side: String, coin: String) {
        rows().first { it.texts().firstOrNull() == side }.findViewById<View>(R.id.swap).performClick()
        var picker: RecyclerView? = null
        waitFor(20) { picker = activity.shown<BrareNiaFragment>()?.view?.findViewById(R.id.recycler); picker?.shownTexts()?.contains(coin) == true }
        picker!!.row(coin).performClick()
        waitFor(20) { activity.shown<BrareNiaFragment>() == null }
    }

    private fun View.textViews(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).textViews() } else listOfNotNull(this as? TextView)

    private fun type(amount: String) = rows().first().findViewById<EditText>(R.id.editText).setText(amount)

    /** Next, then the details screen [T]'s list once it shows the option and Confirm can be tapped. */
    private inline fun <reified T : Fragment> openDetails(vararg option: String, shown: List<String>): Pair<RecyclerView, View> {
        view.findViewById<View>(R.id.btn_next).performClick()
        var details: T? = null
        waitFor(20) { details = activity.shown(); details != null }
        val list = details!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val confirm = details!!.requireView().findViewById<View>(R.id.primary_button)
        waitFor(20) { list.shownTexts().containsAll(option.toList() + shown) && confirm.isEnabled }
        assertTrue(list.shownTexts().toString(), list.shownTexts().containsAll(shown))
        return list to confirm
    }

    /** Confirm on the details [T] that show [shown]: the order it makes (the exchange's only one), and the details' Confirm. */
    private inline fun <reified T : Fragment> placeOrder(shown: List<String>): Pair<Map<String, Any>, View> {
        val (_, confirm) = openDetails<T>(shown = shown)
        confirm.performClick()
        waitFor(20) { exchange.orders().isNotEmpty() }
        return exchange.orders().single() to confirm
    }

    /** [amount] typed and the fixed rate picked once it quotes [quote]; the order placed from the fixed details that show [shown]. */
    private fun placeFixedOrder(amount: String, quote: String, shown: List<String>): Pair<Map<String, Any>, View> {
        type(amount)
        waitFor(20) { rows().any { "Fixed rate" in it.texts() && quote in it.texts() } }
        rows().first { "Fixed rate" in it.texts() }.performClick()
        waitFor(20) { view.findViewById<View>(R.id.btn_next).isEnabled }
        return placeOrder<ElteTroFragment>(shown)
    }

    @Test
    fun theSheetsSwapRowQuotesThePickedPairAndTheFloatDetailsOrderAfterARefusedOne() {
        openSwapScreen(funded = true, bitcoin = true)
        type("1000")
        waitFor(20) { rows().any { it.texts().take(2) == listOf("Floating rate", "≈ 0.00985 BTC") } && rows().any { it.texts().take(2) == listOf("Get", "BTC") && "0.00985" in it.texts() } }
        assertTrue(rows().any { it.texts().take(2) == listOf("Floating rate", "≈ 0.00985 BTC") })
        assertTrue(rows().any { it.texts().take(2) == listOf("Get", "BTC") && "0.00985" in it.texts() })
        waitFor(20) { view.findViewById<View>(R.id.btn_next).isEnabled }

        // The first commit's floating details (app.payment.WalletTransferPresenter): the swap's sides, its rate and the network fee.
        val (_, confirm) = openDetails<TransferFragment>(shown = listOf("Sending 1,000 DOGE", "Receiving 0.00985 BTC", "1 DOGE = 0.00000985 BTC", "0.0001 BTC (USD2.5)"))
        // The service refuses the order (its least amount went up): no order, and the first commit's path shows the details' error
        // (TransferResultConsumer hands SwitchingFunction 5 no message).
        exchange.setLimits("doge", BigDecimal(2000), null)
        confirm.performClick()
        val refused = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Something went wrong", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(exchange.orders().isEmpty())

        // The least amount lowered again, Confirm makes the floating order, which opens its processing dialog over the details.
        refused.dismiss()
        exchange.setLimits("doge", BigDecimal(100), null)
        waitFor(20) { confirm.isEnabled }
        confirm.performClick()
        waitFor(20) { exchange.orders().isNotEmpty() }
        val order = exchange.orders().single()
        assertEquals(listOf("float", "1000", "doge", "btc_segwit"), listOf(order["type"], order["amountExpectedFrom"], order["fromAsset"], order["toAsset"]))
        // Paid out to the account's Bitcoin wallet.
        assertEquals(runBlocking { App.appComponent.bitcoinGatewayProvider.get().getReceiveAddress(AddressType.P2WPKH, 0) }, order["payoutAddress"])
        // Its rows are the first commit's for the floating order made (app.swap.items.VariableSwapItemsMapper); its Confirm pays the
        // deposit: the wallet's 2000 DOGE less the amount and the fee.
        confirmPaysTheDeposit(assertProcessingRows(activity.shown<TransferFragment>()!!))
        val gateway = App.appComponent.dogeGatewayProvider.get()
        val (receive, change) = runBlocking { gateway.getReceiveAddress(0) to gateway.getChangeAddress(doge) }
        assertEquals(2_000_00000000 - 1_000_22600000, servers.backend.doge.balance(receive) + servers.backend.doge.balance(change))
    }

    @Test
    fun theFixedRateOrdersAtItsQuoteAndAnAmountUnderTheLeastShowsTheRange() {
        openSwapScreen(funded = true, bitcoin = true)
        // The error line, hidden as the form opens, is gone once its fade-out ends, and no dialog opens over the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, view.findViewById<View>(R.id.title_text).visibility)
        assertNull(activity.shown<NewExchangeFragment>()!!.parentFragmentManager.findFragmentByTag("ExchangeOffersInfoDialog"))
        type("10")
        waitFor(20) { view.findViewById<TextView>(R.id.title_text).text.startsWith("From 100") }
        assertEquals("From 100 to ∞. Retry", view.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.title_text).visibility)
        assertFalse(view.findViewById<View>(R.id.btn_next).isEnabled)

        // The first commit's details (app.eltetro.DetailsPresenter): the swap's sides, its rate and the network fee with its fiat value.
        val (order, confirm) = placeFixedOrder("1000", "0.00985 BTC",
            listOf("Sending 1,000 DOGE", "Receiving 0.00985 BTC", "1 DOGE = 0.00000985 BTC", "0.0001 BTC (USD2.5)"))
        assertEquals(listOf("fixed", "1000", "0.00985", "btc_segwit"), listOf(order["type"], order["amountExpectedFrom"], order["amountExpectedTo"], order["toAsset"]))
        waitFor(20) { !confirm.isEnabled }
        assertFalse(confirm.isEnabled)
        // The order made opens its processing dialog (app.jalveno.JalvenoFragment) on its own model (app.jalveno.SwapViewModel).
        // Its rows are the first commit's for the order made (app.swap.items.FixedSwapItemsMapper): the amounts, the order's rate,
        // the send wallet's network fee as the form's options hold it (the Dogecoin wallet's first fee level, 100,000 koinu a byte,
        // for a one-input send of 226 bytes: 0.226 DOGE at 0.25 USD), Confirm.
        val sheet = assertProcessingRows(activity.shown<ElteTroFragment>()!!)
        // The wallet's coin spent elsewhere first (1 DOGE, the wallet not synced since): the node refuses the sheet's send, and the
        // sheet shows the error over Confirm. Synced again, Confirm pays the deposit.
        App.appComponent.swapGraphProvider.get().criteriaRouter.route(DogeTransferCriteria(doge, BigDecimal.ONE,
            servers.backend.doge.p2pkhAddress(ByteArray(20)), DogeFee(100_000, FeeLevel.SLOW)), "elsewhere").blockingGet()
        sheet.row("Confirm").findViewById<View>(R.id.button).performClick()
        waitFor(20) { sheet.shownTexts().size == 9 }
        val refused = sheet.shownTexts()
        assertEquals(listOf("Processing swap", "Confirm"), listOf(refused.first(), refused.last()))
        assertTrue(refused[7], refused[7].startsWith("input 0 spends unknown or spent output"))
        runBlocking(Dispatchers.IO) { App.appComponent.dogeGatewayProvider.get().syncWallet(doge) }
        confirmPaysTheDeposit(sheet)
    }

    /**
     * A fixed order sending BTC (the pair turned round: the Bitcoin wallet's 0.01 BTC for DOGE, 1 DOGE network fee: 0.005 BTC give
     * 500 - 2.5 - 1 = 496.5 DOGE): its sheet's fee is the Bitcoin wallet's at the node's regular rate (10 sat a vbyte, one input and
     * two outputs: 141 vbytes), and its Confirm pays the deposit from the Bitcoin wallet, the amount and that fee.
     */
    @Test
    fun aFixedOrderSendingBtcPaysItsDepositFromTheBitcoinWallet() {
        openSwapScreen(bitcoin = true, bitcoinFunded = true)
        exchange.setNetworkFee("doge", BigDecimal.ONE)
        rows()[1].findViewById<View>(R.id.icon).performClick()
        waitFor(20) { rows().first().texts().take(2) == listOf("Send", "BTC") && rows().any { it.texts().take(2) == listOf("Get", "DOGE") } }
        val (order) = placeFixedOrder("0.005", "496.5 DOGE", listOf("Sending 0.005 BTC", "Receiving 496.5 DOGE", "1 BTC = 99,300 DOGE", "1 DOGE (USD0.25)"))
        assertEquals(listOf("fixed", "0.005", "btc_segwit", "doge"), listOf(order["type"], order["amountExpectedFrom"], order["fromAsset"], order["toAsset"]))
        val sheetRows = listOf("Sending 0.005 BTC", "Receiving 496.5 DOGE", "Exchange rate", "1 BTC = 99,300 DOGE", "Transaction fee", "0.0000141 BTC (USD0.36)")
        val sheet = assertProcessingRows(activity.shown<ElteTroFragment>()!!, sheetRows)
        sheet.row("Confirm").findViewById<View>(R.id.button).performClick()
        waitFor(20) { "BTC sent" in sheet.shownTexts() }
        val deposit = order["payinAddress"] as String
        val paid = servers.backend.btc.let { it.transaction(it.paymentTo(deposit)) }
        assertEquals(listOf(500_000L), paid.outputs.filter { it.address == deposit }.map { it.value })
        assertEquals(501_410L, paid.inputs.sumOf { it.value } - paid.outputs.filter { it.address != deposit }.sumOf { it.value })
        // The change goes to the wallet's next change address (index 0: only the receive chain was used).
        val change = runBlocking { App.appComponent.bitcoinGatewayProvider.get().getChangeAddress(AddressType.P2WPKH, 0) }
        assertEquals(listOf(change), paid.outputs.filter { it.address != deposit }.map { it.address })
        assertEquals(listOf("BTC sent") + sheetRows + "Back to wallet", sheet.shownTexts())
    }

    /**
     * The sheet's Confirm tapped: the Dogecoin node holds the order's deposit, 1000 DOGE, paid from the wallet's coins with the
     * fee (one input, 0.226 DOGE), and the sheet shows it sent.
     */
    private fun confirmPaysTheDeposit(sheet: RecyclerView) {
        sheet.row("Confirm").findViewById<View>(R.id.button).performClick()
        waitFor(20) { "DOGE sent" in sheet.shownTexts() }
        val deposit = exchange.orders().single()["payinAddress"] as String
        val paid = servers.backend.doge.let { it.transaction(it.paymentTo(deposit)) }
        assertEquals(listOf(1_000_00000000L), paid.outputs.filter { it.address == deposit }.map { it.value })
        assertEquals(1_000_22600000L, paid.inputs.sumOf { it.value } - paid.outputs.filter { it.address != deposit }.sumOf { it.value })
        assertEquals(listOf("DOGE sent", "Sending 1,000 DOGE", "Receiving 0.00985 BTC", "Exchange rate", "1 DOGE = 0.00000985 BTC",
            "Transaction fee", "0.226 DOGE (USD0.06)", "Back to wallet"), sheet.shownTexts())
    }

    /** The processing dialog shown over [details] for the order made, and its rows ([rows]: a DOGE -> BTC order's), Confirm enabled; its list. */
    private fun assertProcessingRows(details: Fragment, rows: List<String> = listOf("Sending 1,000 DOGE", "Receiving 0.00985 BTC",
        "Exchange rate", "1 DOGE = 0.00000985 BTC", "Transaction fee", "0.226 DOGE (USD0.06)")): RecyclerView {
        val sheet = { details.childFragmentManager.findFragmentByTag("JalvenoFloatingProcessingDialog") }
        waitFor(20) { sheet()?.view?.findViewById<View>(R.id.close_button) != null }
        assertEquals("app.jalveno.JalvenoFragment", sheet()!!.javaClass.name)
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor(20) { "Processing swap" in list.shownTexts() && list.row("Confirm").findViewById<View>(R.id.button).isEnabled }
        assertEquals(listOf("Processing swap") + rows + "Confirm", list.shownTexts())
        return list
    }

    /**
     * An ETH -> DOGE floating order from the account's Ethereum wallet (2 ETH on the EVM node stand-in; ETH stored as the asset
     * catalog gives it, an EVM coin on chain 1, which the gas estimate looks its asset up by): 0.5 ETH quoted at 4975 DOGE (5000
     * less the 0.5 % fee), its details and processing sheet (the wallet's gas fee, 21,000 at 20 gwei); the sheet's Confirm pays
     * the deposit through the router: the node holds 0.5 ETH paid to the order's deposit address, the wallet paid it and the fee.
     */
    @Test
    fun anEthFloatingOrdersSheetPaysItsDepositFromTheEthereumWallet() {
        openSwapScreen()
        val evm = App.appComponent.evmGatewayProvider.get()
        val me = runBlocking(Dispatchers.IO) {
            App.appComponent.appDatabaseProvider.get().assetDao.insertAll(arrayListOf(coinRow("eth", "Ethereum", "ETH", 18, "eth").copy(evmChainId = 1)))
            evm.getAddress().also { servers.backend.evm.fund(it, BigInteger.TWO * BigInteger.TEN.pow(18)); evm.syncWallet(eth) }
        }
        rows()[1].findViewById<View>(R.id.icon).performClick()
        waitFor(20) { rows().first().texts() == listOf("Send", "ETH", "0", "Balance: 2 ETH") && rows().any { it.texts().take(2) == listOf("Get", "DOGE") } }
        assertEquals(listOf("Send", "ETH", "0", "Balance: 2 ETH"), rows().first().texts())
        type("0.5")
        waitFor(20) { rows().any { it.texts().take(2) == listOf("Floating rate", "≈ 4975 DOGE") } && view.findViewById<View>(R.id.btn_next).isEnabled }
        assertTrue(rows().map { it.texts() }.toString(), rows().any { it.texts().take(2) == listOf("Floating rate", "≈ 4975 DOGE") })

        val (order) = placeOrder<TransferFragment>(listOf("Sending 0.5 ETH", "Receiving 4,975 DOGE", "1 ETH = 9,950 DOGE", "0 DOGE (USD0)"))
        assertEquals(listOf("float", "0.5", "eth", "doge"), listOf(order["type"], order["amountExpectedFrom"], order["fromAsset"], order["toAsset"]))
        val rows = listOf("Sending 0.5 ETH", "Receiving 4,975 DOGE", "Exchange rate", "1 ETH = 9,950 DOGE", "Transaction fee", "0.00042 ETH (USD1.05)")
        val list = assertProcessingRows(activity.shown<TransferFragment>()!!, rows)

        list.row("Confirm").findViewById<View>(R.id.button).performClick()
        waitFor(20) { "ETH sent" in list.shownTexts() }
        assertEquals(listOf("ETH sent") + rows + "Back to wallet", list.shownTexts())
        val deposit = order["payinAddress"] as String
        val paid = servers.backend.evm.transactions().single()
        assertEquals(listOf(me.lowercase(), deposit, BigInteger.TEN.pow(17) * BigInteger.valueOf(5)), listOf(paid.from, paid.to, paid.value))
        assertEquals(BigInteger.TWO * BigInteger.TEN.pow(18) - paid.value - EvmNode.NATIVE_GAS * EvmNode.GAS_PRICE, servers.backend.evm.balance(me))
    }

    /** Next reports the swap to analytics (the first commit's SubmitCalculatorEvent): the pair, the amount sent, the amount received in USD, the rate. */
    @Test
    fun nextReportsTheSwapToAnalytics() {
        openSwapScreen()
        type("1000")
        waitFor(20) { rows().any { "Fixed rate" in it.texts() } && view.findViewById<View>(R.id.btn_next).isEnabled }
        view.findViewById<View>(R.id.btn_next).performClick()
        val event = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.firstOrNull { it.startsWith("event exchange_cex_submit_calculator") } }
        waitFor(20) { event() != null }
        assertTrue(event(), listOf("amount_from=1000", "amount_usd=246.25", "rete_type=float").all { it in event()!! })
        waitFor(20) { activity.shown<TransferFragment>() != null }
    }

    /** The swap button between the blocks turns the pair round on the model: the account's ETH wallet sent, DOGE received. */
    @Test
    fun theSwapButtonTurnsThePairRound() {
        openSwapScreen()
        rows()[1].findViewById<View>(R.id.icon).performClick()
        waitFor(20) { rows().first().texts().take(2) == listOf("Send", "ETH") && rows().any { it.texts().take(2) == listOf("Get", "DOGE") } }
        assertEquals(listOf("Send", "ETH"), rows().first().texts().take(2))
        assertTrue(rows().any { it.texts().take(2) == listOf("Get", "DOGE") })
    }

    /** The sent row's balance line puts the wallet's balance (none here) in the field, through the model's own paste. */
    @Test
    fun theBalanceLinePutsTheWalletsBalanceInTheField() {
        openSwapScreen()
        type("1000")
        val model = activity.shown<NewExchangeFragment>()!!.exchangePresenter
        waitFor(20) { model.amountInputRelay.value.text() == "1000" }
        rows().first().textViews().first { it.text.startsWith("Balance") }.performClick()
        val field = { rows().first().findViewById<EditText>(R.id.editText).text.toString() }
        waitFor(20) { field() != "1000" }
        assertEquals(0, BigDecimal(field()).signum())
        assertTrue(model.amountInputRelay.value is app.exchange3.AmountInput.Paste)
    }
}
