/*
 * Checks swap quoting and ordering end to end against the rates and exchange servers started by
 * the rule, plus the request the DEX price path sends. The init block fixes the prices, the fee
 * percent, an ETH network fee and a DOGE minimum, so every expected number follows from them. One
 * test quotes and orders DOGE to ETH. Another pays an order's deposit on the EVM node and watches
 * the order's status. A third captures the body of the DEX price request. Entity properties are
 * read by getter name through the field helper.
 */
package buy.repository

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.AssetStatus
import app.asset4.CoinType
import app.di2.cexOrderGateway
import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.PriceEntity
import app.exchange.jalveno.TransactionStatus
import app.exchange.jalveno.TransactionType
import app.transaction3.EvmWallet
import app.transactions.OrderType
import app.wallet10.Wallet
import backend.RatesNode
import com.google.gson.JsonElement
import evmnode.EvmNode
import exchangenode.ExchangeNode
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import pricing.PriceCalculator
import proxy.ProxyServer
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import java.math.BigDecimal
import java.math.BigInteger

/** Swaps: the root's swap repository gets quotes from the exchange service (priced from the backend's rates) and makes orders there. */
@RunWith(RobolectricTestRunner::class)
class SwapOrdersTest {
    /**
     * The exchange node is built on the rates node so that its quotes use the prices set below.
     */
    private val rates = RatesNode()
    private val exchange = ExchangeNode(rates)

    @get:Rule
    val servers = StandInServers("rates" to rates, "exchange" to exchange)

    /**
     * Runs when the test instance is constructed, before the rule starts the servers. These
     * numbers produce the expected 0.0985 and 0.0001.
     */
    init {
        rates.setPrice("doge", "DOGE", BigDecimal("0.25"), BigDecimal.ZERO)
        rates.setPrice("eth", "ETH", BigDecimal("2500"), BigDecimal.ZERO)
        exchange.setFeePercent(BigDecimal("0.5"))
        exchange.setNetworkFee("eth", BigDecimal("0.001"))
        // DOGE gets a minimum of 100 and no upper bound, which makes the 10 DOGE quote fail.
        exchange.setLimits("doge", BigDecimal(100), null)
    }

    /**
     * Reads a property through its getter by reflection: for example, "amountTo" calls
     * getAmountTo(). A missing getter throws NoSuchMethodException.
     */
    private fun field(entity: Any, name: String): Any? = entity.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() }).invoke(entity)

    @Test
    fun aSwapIsQuotedAndOrderedAtTheQuotedRate() {
        val swap = App.appComponent.swapRepository()
        // 1000 DOGE at 0.25 / 2500 = 0.1 ETH, less the 0.5 % fee and the 0.001 ETH network fee.
        val float = swap.getFloatPrice("doge", "eth", BigDecimal(1000)).blockingGet()!!
        // compareTo ignores scale, so 0.09850 counts as equal to 0.0985, where equals would not.
        assertEquals(0, BigDecimal("0.0985").compareTo(field(float, "amountTo") as BigDecimal))
        // The rate is the plain price ratio before fees: 0.25 / 2500 = 0.0001 ETH per DOGE.
        assertEquals(0, BigDecimal("0.0001").compareTo(field(float, "rate") as BigDecimal))

        val fixed = swap.getFixedPrice("doge", "eth", BigDecimal(1000)).blockingGet()!!
        // The quote's id ties the order to this fixed quote, and the repeat call below reuses it.
        val quoteId = field(fixed, "id") as String
        val order = swap.getFixedTransaction(quoteId, "doge", "eth", "1000", "0.0985", "0xPayout", "DRefund").blockingGet()
            as CreateFixedTransactionEntity
        assertEquals(TransactionStatus.NEW, order.status)
        assertEquals(TransactionType.FIXED, order.type)
        assertEquals(0, BigDecimal("0.0985").compareTo(order.amountExpectedTo))
        // single() also fails unless the exchange holds exactly one order.
        val stored = exchange.orders().single()
        assertEquals(order.payinAddress, stored["payinAddress"])
        assertEquals("0xPayout", stored["payoutAddress"])

        // A fixed quote makes one order; under the least amount there is no quote.
        val again = runCatching { swap.getFixedTransaction(quoteId, "doge", "eth", "1000", "0.0985", "0xPayout", "DRefund").blockingGet() }
        // The server's message is read from the cause of the thrown exception, not from the
        // exception itself.
        assertEquals("the fixed rate has expired", again.exceptionOrNull()?.cause?.message)
        val small = runCatching { swap.getFloatPrice("doge", "eth", BigDecimal(10)).blockingGet() }
        // 10 DOGE is below the minimum of 100 set in init.
        assertEquals("amount out of range", small.exceptionOrNull()?.cause?.message)
    }

    /** An ETH order's deposit paid on the EVM node moves the order on in the app's orders list (CexOrderGateway.fetchOrders). */
    @Test
    fun anEthDepositOnTheEvmNodeMovesTheOrderOn() {
        val assets = arrayListOf(coinRow("eth", "Ethereum", "ETH", 18, "eth"), coinRow("doge", "Dogecoin", "DOGE", 8, "doge"))
        runBlocking(Dispatchers.IO) { SignedInAccount.signIn().assetDao.insertAll(assets) }
        // A floating order of 0.1 ETH to DOGE, with payout and refund addresses, is listed as NEW
        // before any deposit.
        App.appComponent.swapRepository().createFloatTransaction("eth", "doge", "0.1", "DPayout", "0xRefund").blockingGet()
        val orders = App.appComponent.cexOrderGateway()
        assertEquals(OrderType.NEW, orders.fetchOrders().blockingGet().single().orderStatus)
        // The payer is funded with 10^18 wei before it sends 10^17 wei (0.1 ETH) to the order's
        // pay-in address.
        val payer = Credentials.create("0x" + "11".repeat(32))
        servers.backend.evm.fund(payer.address, BigInteger.TEN.pow(18))
        val deposit = RawTransaction.createEtherTransaction(BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS,
            exchange.orders().single()["payinAddress"] as String, BigInteger.TEN.pow(17))
        // The transfer is signed with chain id 1, and the node's broadcast returns its hash.
        val hash = servers.backend.evm.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(deposit, 1L, payer)))
        val listed = orders.fetchOrders().blockingGet().single()
        // After the broadcast, the listed order moves to CONFIRMING and its send hash equals the
        // deposit's hash.
        assertEquals(OrderType.CONFIRMING to hash, listed.orderStatus to listed.send.hash.value)
    }

    /**
     * The DEX details' price of a swap (the DEX graph's swap.SwapService, createExchange) asks the backend's DEX price for the
     * amount swapped, in the sent coin's base units as the DEX quote takes it: 1.5 ETH is 1500000000000000000 wei.
     */
    @Test
    fun theDexPriceIsAskedForTheAmountSwapped() {
        // Collects the body of each request the exchange module receives.
        val asked = mutableListOf<JsonElement?>()
        servers.backend.register("exchange", ProxyServer.Module { _, path, _, body ->
            asked.add(body)
            // Every request is answered with 503, so createExchange never gets a price.
            throw ProxyServer.HttpError(503, ProxyServer.error("no price for exchange/$path"))
        })
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1)
        val usdt = Asset("Tether", "USDT", 6, "0xdac17f958d2ee523a2206206994597c13d831ec7", CoinType.EVM, AssetCategory.TOKEN,
            null, null, "usdt", 0, false, null, "eth", null, AssetStatus.ACTIVE, "", null)
        // The DEX answers no price here, so the amounts are never worked out.
        val unused = object : PriceCalculator {
            override fun calculateWithPrice(decimal: BigDecimal, fromWallet: Wallet, toAsset: Asset, price: PriceEntity): Single<*> =
                Single.error<Any>(AssertionError("no price was answered"))
        }
        val swap = App.appComponent.swapGraphProvider.get().router
        // runCatching absorbs the expected failure; only the captured request is checked.
        runCatching { swap.createExchange(eth, usdt, BigDecimal("1.5"), 0.5f, unused).blockingGet() }
        val request = asked.single()!!.asJsonObject
        // 1.5 × 10^18 = 1500000000000000000 because ETH has 18 decimals. The sent asset goes as
        // its short name and the received one as its asset id.
        assertEquals(listOf("ETH", "usdt", "1500000000000000000"),
            listOf(request["fromAsset"].asString, request["toAsset"].asString, request["amount"]?.asString))
    }
}
