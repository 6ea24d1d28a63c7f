package app.evm.data

import app.api.ApiException2
import app.api.evm.EvmProxyApi
import app.network.NetworkModule
import app.transaction3.EvmWallet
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
import java.math.BigDecimal
import java.math.BigInteger

/** Ethereum sync and send through EvmDataGateway against the proxy stand-in (EvmNode, chain 1, /proxy/v2/evmchains/1/rpc). */
@RunWith(RobolectricTestRunner::class)
class EvmWalletJobsTest {
    private val eth = BigInteger.TEN.pow(18)
    private val recipient = "0x" + "55".repeat(20)
    private val wallet = EvmWallet(
        name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
        lightIconUrl = "", darkIconUrl = "", chainId = 1
    )
    private lateinit var bed: ChainTestBed
    private lateinit var node: EvmNode
    private lateinit var gateway: EvmDataGateway

    @Before
    fun setUp() = runBlocking {
        bed = ChainTestBed(ByteArray(64) { (it * 19).toByte() })
        node = bed.proxy.evm
        val retrofit = NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) }
        gateway = EvmDataGateway(
            retrofit.create(EvmProxyApi::class.java), bed.db.evmWalletDao, bed.db.credentialDao, bed.db.coinUsdRateDao, bed.fiat
        )
        gateway.addWallet(wallet)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceOfTheAccount() = runBlocking {
        node.fund(gateway.getAddress(), eth * BigInteger.valueOf(3))

        gateway.syncWallet(wallet)

        val row = gateway.observeWallets().first().single()
        assertEquals(eth * BigInteger.valueOf(3), row.availableBalance)
        assertEquals(gateway.getAddress(), row.address)
    }

    @Test
    fun sendSignsForTheWalletsChainAndMovesTheValueAndTheFee() = runBlocking {
        val me = gateway.getAddress()
        node.fund(me, eth * BigInteger.TEN)

        val hash = gateway.sendTransaction(BigDecimal("1.5"), recipient, wallet)

        val value = BigDecimal("1.5").scaleByPowerOfTen(18).toBigInteger()
        assertEquals(value, node.balance(recipient))
        assertEquals(eth * BigInteger.TEN - value - EvmNode.NATIVE_GAS * EvmNode.GAS_PRICE, node.balance(me))
        assertEquals(hash, node.transactions().single().hash)
    }

    @Test
    fun aSendLargerThanTheBalanceIsRefusedByTheNode() {
        runBlocking { node.fund(gateway.getAddress(), eth) }
        assertThrows(ApiException2::class.java) {
            runBlocking { gateway.sendTransaction(BigDecimal("2"), recipient, wallet) }
        }
        assertEquals(BigInteger.ZERO, node.balance(recipient))
    }
}
