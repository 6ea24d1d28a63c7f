package buy.repository

import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.TransactionStatus
import app.exchange.jalveno.TransactionType
import app.fee.FeeLevel
import app.transfer.TxReceipt
import backend.RatesNode
import db.AssetPrice
import exchangenode.ExchangeNode
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.EvmResult
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import wallet.doge.ChainOptions
import wallet.doge.DogeFee
import wallet.doge.DogeTransferCriteria
import java.math.BigDecimal

/**
 * Swaps: the root's swap repository gets quotes from the exchange service (priced from the backend's rates) and makes orders there;
 * the DEX graph's send router (app.text.CriteriaRouter) pays an order's deposit.
 */
@RunWith(RobolectricTestRunner::class)
class SwapOrdersTest {
    private val rates = RatesNode()
    private val exchange = ExchangeNode(rates)

    @get:Rule
    val servers = StandInServers("rates" to rates, "exchange" to exchange)

    init {
        rates.setPrice("doge", "DOGE", BigDecimal("0.25"), BigDecimal.ZERO)
        rates.setPrice("eth", "ETH", BigDecimal("2500"), BigDecimal.ZERO)
        exchange.setFeePercent(BigDecimal("0.5"))
        exchange.setNetworkFee("eth", BigDecimal("0.001"))
        exchange.setLimits("doge", BigDecimal(100), null)
    }

    private fun field(entity: Any, name: String): Any? = entity.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() }).invoke(entity)

    @Test
    fun aSwapIsQuotedAndOrderedAtTheQuotedRate() {
        val swap = App.appComponent.swapRepository()
        // 1000 DOGE at 0.25 / 2500 = 0.1 ETH, less the 0.5 % fee and the 0.001 ETH network fee.
        val float = swap.getFloatPrice("doge", "eth", BigDecimal(1000)).blockingGet()!!
        assertEquals(0, BigDecimal("0.0985").compareTo(field(float, "amountTo") as BigDecimal))
        assertEquals(0, BigDecimal("0.0001").compareTo(field(float, "rate") as BigDecimal))

        val fixed = swap.getFixedPrice("doge", "eth", BigDecimal(1000)).blockingGet()!!
        val quoteId = field(fixed, "id") as String
        val order = swap.getFixedTransaction(quoteId, "doge", "eth", "1000", "0.0985", "0xPayout", "DRefund").blockingGet()
            as CreateFixedTransactionEntity
        assertEquals(TransactionStatus.NEW, order.status)
        assertEquals(TransactionType.FIXED, order.type)
        assertEquals(0, BigDecimal("0.0985").compareTo(order.amountExpectedTo))
        val stored = exchange.orders().single()
        assertEquals(order.payinAddress, stored["payinAddress"])
        assertEquals("0xPayout", stored["payoutAddress"])

        // A fixed quote makes one order; under the least amount there is no quote.
        val again = runCatching { swap.getFixedTransaction(quoteId, "doge", "eth", "1000", "0.0985", "0xPayout", "DRefund").blockingGet() }
        assertEquals("the fixed rate has expired", again.exceptionOrNull()?.cause?.message)
        val small = runCatching { swap.getFloatPrice("doge", "eth", BigDecimal(10)).blockingGet() }
        assertEquals("amount out of range", small.exceptionOrNull()?.cause?.message)
    }

    /**
     * 4000 DOGE of a wallet holding 5000 go to the order's deposit address at the wallet's fee; a send of the coin already spent (the
     * wallet not synced since) is refused by the node and comes back as the send's failure.
     */
    @Test
    fun theDepositIsPaidFromTheWalletAndASendTheNodeRefusesIsTheSendsFailure() {
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        val node = servers.backend.doge
        val wallet = ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH)
        val gateway = root.dogeGatewayProvider.get()
        runBlocking(Dispatchers.IO) {
            val db = SignedInAccount.signIn(ByteArray(64) { it.toByte() })
            db.assetDao.insertAll(arrayListOf(coinRow("doge", "Dogecoin", "DOGE", 8, "doge")))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("doge", "DOGE", BigDecimal("0.25"), BigDecimal.ZERO))
            gateway.addToWallet(wallet)
            node.fund(gateway.getReceiveAddress(0), 5_000_00000000)
            gateway.syncWallet(wallet)
        }
        root.swapRepository().createFloatTransaction("doge", "eth", "4000", "0xPayout", "DRefund").blockingGet()
        val order = exchange.orders().single()
        val deposit = order["payinAddress"] as String
        val router = root.swapGraphProvider.get().criteriaRouter
        val criteria = DogeTransferCriteria(wallet, BigDecimal(4000), deposit, DogeFee(100_000, FeeLevel.SLOW))

        // One input and the change: 226 bytes at 100,000 koinu a byte, 0.226 DOGE, as the form's fee shows it.
        val sent = router.route(criteria, order["id"] as String).blockingGet() as EvmResult.EvmSuccess<*>
        assertTrue(node.transaction((sent.value as TxReceipt).txHash).outputs.any { it.address == deposit && it.value == 4_000_00000000 })
        val (receive, change) = runBlocking { gateway.getReceiveAddress(0) to gateway.getChangeAddress(wallet) }
        assertEquals(5_000_00000000 - 4_000_00000000 - 22_600_000, node.balance(receive) + node.balance(change))

        // The wallet still holds the spent coin: the node refuses the double spend, and nothing moves.
        assertTrue(router.route(criteria, order["id"] as String).blockingGet() is EvmResult.EvmFailure<*>)
        assertEquals(4_000_00000000, node.balance(deposit))
    }
}
