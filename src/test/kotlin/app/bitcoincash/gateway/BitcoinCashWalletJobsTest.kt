/*
 * Exercises BitcoinCashDataGateway against BtcNode in its Bitcoin Cash mode, registered on the
 * proxy under "bch". Sync stores the balance, the next receive address and priced history. A send
 * pays a cash address with a fee derived from the fee rates and returns change, and an overspend
 * is refused. setUp builds a fresh bed and gateway and adds the P2PKH wallet before each test;
 * tearDown stops the proxy. Addresses are derived from the bed's key hashes under account path
 * 44'/145'/0'.
 */
package app.bitcoincash.gateway

import address.AddressType
import app.bch.BchWallet
import app.bitcoincash.api.BitcoinCashApi
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.fee.FeeLevel
import app.transaction.TransactionType
import bitcoincash.dao.TransactionDaoImpl
import bitcoincash.dao.WalletDaoImpl
import btcnode.BtcNode
import chains.data.ChainTestBed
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
import java.math.BigDecimal
import java.math.BigInteger

/** Bitcoin Cash sync and send through BitcoinCashDataGateway against the proxy stand-in (BtcNode, bch routes). */
@RunWith(RobolectricTestRunner::class)
class BitcoinCashWalletJobsTest {
    private val node = BtcNode(BtcNode.BITCOIN_CASH)
    private lateinit var bed: ChainTestBed
    private lateinit var gateway: BitcoinCashDataGateway
    /**
     * Must match the wallet that addToWallet creates from the stored asset, because sync and send
     * are called with this object.
     */
    private val wallet = BchWallet(assetId = "bch", addressType = AddressType.P2PKH)

    private fun address(branch: AddressChain, index: Int) =
        node.p2pkhAddress(bed.keyHash("44'/145'/0'", branch, index))

    @Before
    fun setUp(): Unit = runBlocking {
        bed = ChainTestBed()
        val db = bed.dbImpl
        // The node is registered before the gateway's API is used.
        bed.proxy.register("bch", node)
        gateway = BitcoinCashDataGateway(
            bed.retrofit.create(BitcoinCashApi::class.java), bed.db.credentialDao, WalletDaoImpl(db), TransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), AssetDaoImpl2(db), bed.fiat
        )
        // The wallet as the program makes it from the stored BCH asset (the test's [wallet] is the same one).
        val bch = bed.storeAsset("bch", "Bitcoin Cash", "BCH", 8, "", "bch", "bitcoincash")
        gateway.addToWallet(bch, 999, AddressType.P2PKH)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheWallet() = runBlocking {
        // A price of 400 per BCH, used for the history's fiat value.
        bed.storePrice("bch", "BCH", "400")
        node.fund(address(AddressChain.RECEIVE, 0), 300_000)
        // Receive indexes 0 and 4 are funded, leaving 1 to 3 unused.
        node.fund(address(AddressChain.RECEIVE, 4), 200_000)

        gateway.syncWallet(wallet)

        val row = gateway.observeWallets().first().single()
        // 300,000 + 200,000 sat = 500,000.
        assertEquals(BigInteger.valueOf(500_000), row.availableBalance)
        // The next receive address is the first unused one.
        assertEquals(address(AddressChain.RECEIVE, 1), gateway.getReceiveAddress(row))
        val history = gateway.observeTransactions(AddressType.P2PKH).first()
        // In coin units 300,000 sat is 0.003 and 200,000 is 0.002; trailing zeros are stripped
        // because BigDecimal equality counts scale.
        assertEquals(setOf(BigDecimal("0.003"), BigDecimal("0.002")), history.map { it.amount.stripTrailingZeros() }.toSet())
        assertEquals(TransactionType.RECEIVE, history.first().type)
        // 0.003 BCH at 400 is 1.2; compareTo ignores scale, so any number of trailing zeros
        // passes.
        assertEquals(0, BigDecimal("1.2").compareTo(history.single { it.value == BigInteger.valueOf(300_000) }.selectedFiatValue))
    }

    @Test
    fun sendSignsWithForkIdAndPaysACashAddressWithChangeBackToTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000)
        // A P2PKH address built from twenty bytes each equal to 3, outside the wallet.
        val recipient = node.p2pkhAddress(ByteArray(20) { 3 })

        // The proxy's regular level (10 sat/byte) for a one-input, two-output transaction of 226 bytes.
        val fee = gateway.getFeeRates().single { it.level == FeeLevel.REGULAR }.feePerByte * 226L
        // The fee is passed in sat: 10 × 226 = 2,260.
        val txid = gateway.sendTransaction(BigDecimal("0.004"), fee, recipient, wallet)

        assertEquals(400_000L, node.balance(recipient))
        // 1,000,000 − 400,000 (0.004 BCH) − the 2,260 fee = 597,740 at the first change address.
        assertEquals(597_740L, node.balance(address(AddressChain.CHANGE, 0)))
        assertEquals(txid, node.transaction(txid).txid)
    }

    @Test
    fun aSendLargerThanTheConfirmedCoinsIsNotBroadcast() {
        node.fund(address(AddressChain.RECEIVE, 0), 100_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 3 })
        assertThrows(IllegalArgumentException::class.java) {
            // 0.01 BCH is 1,000,000 sat, ten times the 100,000 funded, so the send throws.
            runBlocking { gateway.sendTransaction(BigDecimal("0.01"), 1_000, recipient, wallet) }
        }
        // A zero recipient balance shows nothing was broadcast.
        assertEquals(0L, node.balance(recipient))
    }
}
