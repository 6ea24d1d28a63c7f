/*
 * Exercises the Litecoin gateway's sync, send and fee estimation against a local node that holds
 * coins at addresses derived from the test bed's keys. Before each test, setUp builds a fresh
 * ChainTestBed, wires LtcDataGateway to the bed's Retrofit client and database DAOs, and stores
 * the LTC asset as a native segwit wallet; tearDown stops the proxy. Each test first funds derived
 * addresses on the node, then calls the gateway, then checks what the node or the stored rows
 * hold.
 */
package app.litecoin.data

import address.AddressType
import app.bitcoin.LtcWallet
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.errors.LtcFeeCalculator
import app.fee4.CalculationResult
import app.ltc.api.LtcApi
import app.transaction.TransactionType
import btcnode.BtcNode
import chains.data.ChainTestBed
import data.dao.LitecoinWalletDao
import data.dao.LtcTransactionDaoImpl
import fees.calculateFees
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

/** Litecoin (native segwit) sync and send through LtcDataGateway against the proxy stand-in (BtcNode, ltc routes). */
@RunWith(RobolectricTestRunner::class)
class LitecoinWalletJobsTest {
    private lateinit var bed: ChainTestBed
    private lateinit var node: BtcNode
    private lateinit var gateway: LtcDataGateway
    private val wallet = LtcWallet(assetId = "ltc", addressType = AddressType.P2WPKH)

    /**
     * Derives the P2WPKH address for the bed's key at this branch and index under the account
     * path, so the coins funded here land where the wallet's own derivation looks for them.
     */
    private fun address(branch: AddressChain, index: Int) =
        node.p2wpkhAddress(bed.keyHash("84'/2'/0'", branch, index))

    @Before
    fun setUp(): Unit = runBlocking {
        bed = ChainTestBed()
        val db = bed.dbImpl
        node = bed.proxy.ltc
        // The gateway reads the node through the bed's Retrofit client and keeps wallets,
        // transactions, rates and assets in the bed's database, so each test starts from an empty
        // store.
        gateway = LtcDataGateway(
            bed.retrofit.create(LtcApi::class.java), bed.db.credentialDao, LitecoinWalletDao(db), LtcTransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), bed.fiat, AssetDaoImpl2(db)
        )
        // The wallet as the program makes it for the stored LTC asset (the test's [wallet] is the same one).
        gateway.addToWallet(bed.storeAsset("ltc", "Litecoin", "LTC", 8, "", "ltc", "litecoin"), 999, AddressType.P2WPKH)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun syncStoresTheNodeBalanceAndHistoryOfTheWallet() = runBlocking {
        // Receive index 0 and index 5 are funded, leaving indexes 1 to 4 unused: 2,000,000 +
        // 500,000 = 2,500,000 litoshi expected as the balance.
        node.fund(address(AddressChain.RECEIVE, 0), 2_000_000)
        node.fund(address(AddressChain.RECEIVE, 5), 500_000)

        // The fiat values below come from this price: 0.02 LTC × 80 = 1.6 and 0.005 LTC × 80 =
        // 0.4.
        bed.storePrice("ltc", "LTC", "80")

        gateway.syncWallet(wallet)

        val row = gateway.observeWallets().first().single()
        assertEquals(BigInteger.valueOf(2_500_000), row.availableBalance)
        // The next receive address is the first unused one.
        assertEquals(address(AddressChain.RECEIVE, 1), gateway.getReceiveAddress(row))
        // The history as it is shown: coins, their value in the selected fiat, the kind of transfer.
        val history = gateway.observeTransactions(null).first()
        // Amounts are compared after stripTrailingZeros so that the decimal scale the gateway
        // stores does not affect the text.
        assertEquals(setOf("0.02 LTC 1.6", "0.005 LTC 0.4"),
            history.map { "${it.amount.stripTrailingZeros().toPlainString()} ${it.coinShortName} ${it.selectedFiatValue.stripTrailingZeros().toPlainString()}" }.toSet())
        assertEquals(listOf(TransactionType.RECEIVE), history.map { it.type }.distinct())
    }

    @Test
    fun sendSignsAndBroadcastsAPaymentWithChangeBackToTheWallet() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 5_000_000)
        val recipient = node.p2wpkhAddress(ByteArray(20) { 4 })

        // 0.03 LTC is 3,000,000 litoshi; the change of 5,000,000 − 3,000,000 − 2,000 = 1,998,000
        // asserted below means the 2,000 is taken whole as the fee.
        val txid = gateway.sendTransaction(BigDecimal("0.03"), 2_000, recipient, wallet)

        assertEquals(3_000_000L, node.balance(recipient))
        assertEquals(1_998_000L, node.balance(address(AddressChain.CHANGE, 0)))
        assertEquals(txid, node.transaction(txid).txid)
    }

    @Test
    fun aSendLargerThanTheConfirmedCoinsIsNotBroadcast() {
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000)
        val recipient = node.p2wpkhAddress(ByteArray(20) { 4 })
        // Only 1,000,000 litoshi are funded, so sending 0.02 LTC (2,000,000) must throw before
        // anything reaches the node, which the zero recipient balance then confirms.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { gateway.sendTransaction(BigDecimal("0.02"), 2_000, recipient, wallet) }
        }
        assertEquals(0L, node.balance(recipient))
    }

    @Test
    fun feesTheCoinsLeftOverCannotPayAreRefused() = runBlocking {
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000)
        // Sending 0.009995 of the 0.01 LTC held leaves 500 litoshi, under every rate's fee (140 bytes at 5, 10, 20 a byte).
        val fees = LtcFeeCalculator(gateway).calculateFees(gateway.getFeeRates(), wallet, BigDecimal("0.009995"))
        // One result per fee rate the gateway returns; all three are expected to be failures.
        assertEquals(listOf(true, true, true), fees.map { it.estimate is CalculationResult.Failure })
    }
}
