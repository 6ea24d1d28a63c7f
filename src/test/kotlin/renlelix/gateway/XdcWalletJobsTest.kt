/*
 * Tests XDC sync and send through RenleLixDataGateway. setUp builds a ChainTestBed from a fixed
 * seed, registers an EvmNode for chain 50 under "xdc" on the bed's proxy, builds the gateway over
 * the bed's Retrofit API and DAOs, and adds one keystore wallet; tearDown stops the proxy. Each
 * test funds accounts on the node directly, then either syncs the single wallet and checks the
 * stored balance and history, or sends and checks the balances the node reports.
 */
package renlelix.gateway

import app.api.ApiException2
import app.transaction.TransactionType
import app.wallet.sync.RenleLixPriceGateways
import app.wallet.sync.XdcWalletSyncer
import chains.data.ChainTestBed
import evmnode.EvmNode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import renlelix.api.RenleLixApi
import renlelix.dao.XdcTransactionDaoImpl
import java.math.BigDecimal
import java.math.BigInteger

/** XDC sync and send through RenleLixDataGateway against the proxy stand-in (an EvmNode of chain 50 at /proxy/xdc). */
@RunWith(RobolectricTestRunner::class)
class XdcWalletJobsTest {
    private val node = EvmNode(50)
    /**
     * 10^18 base units make one XDC.
     */
    private val xdc = BigInteger.TEN.pow(18)
    /**
     * "xdc" and 40 hex digits form a 20-byte address; rpc turns it into 0x4444…44 for the node.
     */
    private val recipient = "xdc" + "44".repeat(20)
    private lateinit var bed: ChainTestBed
    private lateinit var gateway: RenleLixDataGateway

    /**
     * The node takes 0x addresses, so the gateway's xdc-prefixed form is converted; removePrefix
     * leaves an address without the prefix unchanged.
     */
    private fun rpc(address: String) = "0x" + address.removePrefix("xdc")

    @Before
    fun setUp(): Unit = runBlocking {
        // Seed bytes wrap past 127, e.g. index 8 gives 136, stored as -120.
        bed = ChainTestBed(ByteArray(64) { (it * 17).toByte() })
        bed.proxy.register("xdc", node)
        gateway = RenleLixDataGateway(
            bed.retrofit.create(RenleLixApi::class.java), bed.db.xdcWalletDao, XdcTransactionDaoImpl(bed.dbImpl), bed.db.credentialDao,
            bed.db.coinUsdRateDao, bed.fiat
        )
        // The only wallet added, so observeWallets().first().single() holds in every test.
        gateway.addWithKeyStore("xdc", 0)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheAccount() = runBlocking {
        // Another account pays the wallet 5 XDC.
        val sender = Credentials.create(ECKeyPair.create(BigInteger.valueOf(987_654_321)))
        // Ten XDC, enough for the 5 XDC payment plus gas.
        node.fund(sender.address, xdc * BigInteger.TEN)
        // Nonce 0, as the sender's first transaction; gas price and limit come from the node's own
        // constants.
        val payment = RawTransaction.createEtherTransaction(
            BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS, rpc(gateway.getXdcAddress()), xdc * BigInteger.valueOf(5))
        // Signed for chain 50 and broadcast; the returned hash must match the stored receive.
        val hash = node.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(payment, 50L, sender)))

        // Syncs the one wallet once, pricing through the bed's feed.
        XdcWalletSyncer(RenleLixPriceGateways(gateway, bed.priceFeed(null))).syncWallet(gateway.observeWallets().first().single())

        val row = gateway.observeWallets().first().single()
        assertEquals(xdc * BigInteger.valueOf(5), row.availableBalance)
        assertEquals(gateway.getXdcAddress(), row.address)
        val received = gateway.getXdcTransactions().first().single()
        assertEquals(hash, received.hash)
        assertEquals(TransactionType.RECEIVE, received.type)
        // compareTo ignores scale, unlike BigDecimal.equals, so a stored 5.000 still matches 5.
        assertEquals(0, BigDecimal("5").compareTo(received.amount))
    }

    @Test
    fun sendSignsForChain50AndMovesTheValueAndTheFee() = runBlocking {
        val me = rpc(gateway.getXdcAddress())
        // Funds the wallet's own address with 10 XDC.
        node.fund(me, xdc * BigInteger.TEN)

        // 2.5 XDC is 2500000000000000000 base units on the node.
        val hash = gateway.sendTransaction(BigDecimal("2.5"), recipient)

        assertEquals(BigDecimal("2.5").scaleByPowerOfTen(18).toBigInteger(), node.balance(rpc(recipient)))
        // The node charges gas limit times gas price for a plain transfer.
        val fee = EvmNode.NATIVE_GAS * EvmNode.GAS_PRICE
        // 10×10^18 − 2.5×10^18 − fee: the sender keeps 7.5 XDC less the fee.
        assertEquals(xdc * BigInteger.TEN - BigDecimal("2.5").scaleByPowerOfTen(18).toBigInteger() - fee, node.balance(me))
        assertEquals(hash, node.transactions().single().hash)
    }

    @Test
    fun aSendLargerThanTheBalanceIsRefusedByTheNode() {
        // Only 1 XDC on the wallet, below the 2 XDC sent below.
        runBlocking { node.fund(rpc(gateway.getXdcAddress()), xdc) }
        // The node's refusal reaches the caller as ApiException2.
        assertThrows(ApiException2::class.java) {
            runBlocking { gateway.sendTransaction(BigDecimal("2"), recipient) }
        }
        // The refused send moved nothing to the recipient.
        assertEquals(BigInteger.ZERO, node.balance(rpc(recipient)))
    }
}
