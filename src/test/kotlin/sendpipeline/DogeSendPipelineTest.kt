/*
 * Runs DOGE sends end to end through the send pipeline against the proxy's Dogecoin node. Before
 * each test, a fresh bed, a DogeGateway over its DAOs and a P2PKH wallet are set up. Each test
 * funds the wallet's first receive address and runs a form with an amount, a recipient and a fixed
 * fee through a registry. A covered send must move the exact amounts, reach the node and be posted
 * once. A send the coins do not cover must yield a failure result with nothing moved or posted.
 */
package sendpipeline

import app.alerts2.Fee
import app.api3.ConnectionRepository
import app.change.ChangeTxBase
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.doge.api.BrareNix
import app.exchange4.SendState
import app.fee.FeeLevel
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.wallet.balance.ModuleRegistry
import app.wallet10.CalculateStatus
import btcnode.BtcNode
import chains.data.ChainTestBed
import common.Optional
import dao.DogeTransactionDaoImpl
import dao.DogeWalletDaoImpl
import doge.gateway.DogeGateway
import hdwallet.AddressChain
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.EvmResult
import wallet.doge.ChainOptions
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper -> the chain's steps -> BalanceResultMapper)
 * for a DOGE send against the proxy stand-in: the form's values are signed by app.send2.SendPaymentFactory,
 * broadcast, and the sent receipt is posted.
 */
@RunWith(RobolectricTestRunner::class)
class DogeSendPipelineTest {
    private lateinit var bed: ChainTestBed
    private lateinit var node: BtcNode
    private lateinit var gateway: DogeGateway
    private val wallet = ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH)
    private val posted = mutableListOf<Transaction>()

    /**
     * Derives the wallet's P2PKH address on the receive or change branch at index from the BIP-44
     * account path, matching the addresses the gateway uses.
     */
    private fun address(branch: AddressChain, index: Int) = node.p2pkhAddress(bed.keyHash("44'/3'/0'", branch, index))

    /**
     * Only the DOGE send dependencies and the receipt use case are passed; the other slots stay
     * null. Each transaction the pipeline posts is recorded in posted.
     */
    private fun registry(form: SendState) = ModuleRegistry(
        form, null, app.send2.SendDependencies(gateway, form), null, null, null, null, null, null, null,
        ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
        null, null, null, null, null, null, null
    )

    /**
     * amount is in DOGE, while feeKoinu is the fixed fee in koinu, given as an already calculated
     * status.
     */
    private fun dogeForm(amount: String, recipient: String, feeKoinu: Long) = SendState().apply {
        this.wallet.accept(this@DogeSendPipelineTest.wallet)
        address.accept(recipient)
        this.amount.accept(BigDecimal(amount))
        selectFee(Fee.UtxoFee.DogeFee(10, FeeLevel.REGULAR, CalculateStatus.CalculateStatusSuccess(BigInteger.valueOf(feeKoinu)), "", "", BigDecimal.ZERO))
    }

    @Before
    fun setUp(): Unit = runBlocking {
        bed = ChainTestBed()
        val db = bed.dbImpl
        // The Dogecoin node is the one the proxy already serves, so no route is registered here.
        node = bed.proxy.doge
        gateway = DogeGateway(
            bed.retrofit.create(BrareNix::class.java), bed.db.credentialDao, DogeWalletDaoImpl(db), DogeTransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), AssetDaoImpl2(db), bed.fiat
        )
        gateway.createWallet(bed.storeAsset("doge", "Dogecoin", "DOGE", 8, "", "doge", "dogecoin"), 999)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun aDogeSendIsSignedBroadcastAndPosted() {
        // 10,000,000,000 koinu is 100 DOGE at 8 decimals.
        node.fund(address(AddressChain.RECEIVE, 0), 10_000_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 7 })

        val result = registry(dogeForm("25", recipient, 2_260)).buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        assertEquals(2_500_000_000L, node.balance(recipient))
        // Sending 25 DOGE (2,500,000,000 koinu) leaves 7,500,000,000 koinu, less the 2,260 fee, on
        // change index 0.
        assertEquals(7_500_000_000L - 2_260L, node.balance(address(AddressChain.CHANGE, 0)))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as TxReceipt
        assertEquals(receipt.txHash, node.transaction(receipt.txHash).txid)
        // The receipt names receive index 0, the funded address, as the sender.
        assertEquals(address(AddressChain.RECEIVE, 0), receipt.senderAddress)
        assertEquals(listOf<Transaction>(receipt), posted)
    }

    @Test
    fun aSendTheCoinsDoNotCoverIsAFailureResultAndNothingIsPosted() {
        // 1,000,000,000 koinu is only 10 DOGE, short of the 20 DOGE asked for below.
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 7 })

        val result = registry(dogeForm("20", recipient, 2_260)).buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        // A shortfall comes back as an EvmFailure value rather than an error from blockingGet; the
        // recipient gets nothing and the receipt repository is never called.
        assertTrue(result is EvmResult.EvmFailure<*>)
        assertEquals(0L, node.balance(recipient))
        assertTrue(posted.isEmpty())
    }
}
