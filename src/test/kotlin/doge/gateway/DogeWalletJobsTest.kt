package doge.gateway

import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.doge.api.BrareNix
import app.fee.FeeLevel
import app.transaction.TransactionType
import app.wallet10.CalculateStatus
import btcnode.BtcNode
import chains.data.ChainTestBed
import dao.DogeTransactionDaoImpl
import dao.DogeWalletDaoImpl
import doge.fee.DogeFeeCalculator
import hdwallet.AddressChain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallet.doge.ChainOptions
import java.math.BigDecimal
import java.math.BigInteger

/** Dogecoin sync and send through DogeGateway against the proxy stand-in (BtcNode, doge routes). */
@RunWith(RobolectricTestRunner::class)
class DogeWalletJobsTest {
    /**
     * Set in setUp, so each test gets a new bed, node and gateway.
     */
    private lateinit var bed: ChainTestBed
    private lateinit var node: BtcNode
    private lateinit var gateway: DogeGateway
    /**
     * Options matching the wallet setUp creates, with P2PKH addresses.
     */
    private val wallet = ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH)

    /**
     * P2PKH address of the bed's key at branch and index, e.g. RECEIVE and 0 give the first
     * receive address.
     */
    private fun address(branch: AddressChain, index: Int) =
        node.p2pkhAddress(bed.keyHash("44'/3'/0'", branch, index))

    @Before
    fun setUp(): Unit = runBlocking {
        bed = ChainTestBed()
        val db = bed.dbImpl
        node = bed.proxy.doge
        gateway = DogeGateway(
            bed.retrofit.create(BrareNix::class.java), bed.db.credentialDao, DogeWalletDaoImpl(db), DogeTransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), AssetDaoImpl2(db), bed.fiat
        )
        // The wallet as the program makes it for the stored DOGE asset (the test's [wallet] is the same one).
        gateway.createWallet(bed.storeAsset("doge", "Dogecoin", "DOGE", 8, "", "doge", "dogecoin"), 999)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheWallet() = runBlocking {
        // Sets 0.5 as DOGE's price, used for the fiat value checked below.
        bed.storePrice("doge", "DOGE", "0.5")
        // Receive indexes 0 and 2 are funded and index 1 is skipped, so the sync must look past an
        // unused address.
        node.fund(address(AddressChain.RECEIVE, 0), 4_000_000_000)
        node.fund(address(AddressChain.RECEIVE, 2), 1_000_000_000)

        gateway.syncWallet(wallet)

        // 4_000_000_000 + 1_000_000_000 = 5_000_000_000 koinu, which is 50 DOGE at 8 decimals.
        assertEquals(BigInteger.valueOf(5_000_000_000), gateway.observeWallets().first().single().availableBalance)
        val history = gateway.observeTransactions().first()
        assertEquals(setOf(BigInteger.valueOf(4_000_000_000), BigInteger.valueOf(1_000_000_000)), history.map { it.value }.toSet())
        assertEquals(TransactionType.RECEIVE, history.first().type)
        // 4_000_000_000 koinu is 40 DOGE, and 40 × 0.5 = 20. compareTo ignores scale, so "20" and
        // "20.00" both match.
        assertEquals(0, BigDecimal("20").compareTo(history.single { it.value == BigInteger.valueOf(4_000_000_000) }.selectedFiatValue))
    }

    @Test
    fun sendSignsAndBroadcastsAPaymentWithChangeBackToTheWallet() = runBlocking {
        // 10_000_000_000 koinu is 100 DOGE, in one output.
        node.fund(address(AddressChain.RECEIVE, 0), 10_000_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 7 })

        gateway.syncWallet(wallet)
        // The fee of the network's normal level (10 koinu a byte at the node) for the one input the amount spends:
        // 226 bytes (the first commit's DogeFeeCalculator over the outputs the sync found).
        val rate = gateway.getFeeRates().single { it.level == FeeLevel.REGULAR }
        // The cast fails the test if findFee returns anything other than a success.
        val fee = (DogeFeeCalculator(gateway).findFee(BigDecimal("25"), rate.feePerByte, wallet) as CalculateStatus.CalculateStatusSuccess).fee
        // 226 bytes × 10 koinu a byte = 2_260.
        assertEquals(BigInteger.valueOf(2_260), fee)

        val txid = gateway.sendTransaction(BigDecimal("25"), fee.toLong(), recipient, wallet)

        // 25 DOGE is 2_500_000_000 koinu.
        assertEquals(2_500_000_000L, node.balance(recipient))
        // 10_000_000_000 − 2_500_000_000 − 2_260: the rest goes back to the first change address.
        assertEquals(7_500_000_000L - 2_260L, node.balance(address(AddressChain.CHANGE, 0)))
        assertEquals(txid, node.transaction(txid).txid)
    }

    @Test
    fun aSendLargerThanTheConfirmedCoinsIsNotBroadcast() {
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 7 })
        // assertThrows takes a plain block, so the suspending send runs inside runBlocking.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { gateway.sendTransaction(BigDecimal("20"), 100_000_000, recipient, wallet) }
        }
        assertEquals(0L, node.balance(recipient))
    }
}
