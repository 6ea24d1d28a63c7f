/*
 * Runs a BCH send end to end through the send pipeline against a Bitcoin Cash BtcNode registered
 * on the proxy. Before each test, a fresh bed, a gateway over its DAOs and a P2PKH wallet are set
 * up. The test funds the wallet's first receive address and fills a form with the recipient, the
 * amount and a fixed fee. The recipient's balance, the change address's balance, the node's copy
 * of the transaction and the posted receipt are then checked against the amount, the fee and the
 * flow's result.
 */
package sendpipeline

import address.AddressType
import app.alerts2.Fee
import app.api3.ConnectionRepository
import app.bch.BchWallet
import app.bitcoincash.api.BitcoinCashApi
import app.bitcoincash.gateway.BitcoinCashDataGateway
import app.change.ChangeTxBase
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.exchange4.SendState
import app.fee.FeeLevel
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.wallet.balance.ModuleRegistry
import app.wallet10.CalculateStatus
import bch.SendBchTransactionUseCase
import bitcoincash.dao.TransactionDaoImpl
import bitcoincash.dao.WalletDaoImpl
import btcnode.BtcNode
import chains.data.ChainTestBed
import hdwallet.AddressChain
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.EvmResult
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's BCH branch) against the proxy stand-in (BtcNode,
 * bch routes): the node's coins, the wallet's change address, the FORKID-signed payment, its broadcast and the posted receipt.
 */
@RunWith(RobolectricTestRunner::class)
class BchSendPipelineTest {
    /**
     * The node built in Bitcoin Cash mode; it is registered under the "bch" route in setUp.
     */
    private val node = BtcNode(BtcNode.BITCOIN_CASH)
    private lateinit var bed: ChainTestBed
    private lateinit var gateway: BitcoinCashDataGateway
    private val wallet = BchWallet(assetId = "bch", addressType = AddressType.P2PKH)
    private val posted = mutableListOf<Transaction>()

    /**
     * Derives the wallet's P2PKH address on the receive or change branch at index from the BIP-44
     * account path, so the test can fund and check the addresses the wallet itself uses.
     */
    private fun address(branch: AddressChain, index: Int) = node.p2pkhAddress(bed.keyHash("44'/145'/0'", branch, index))

    @Before
    fun setUp(): Unit = runBlocking {
        // The bed is made in setUp because address derivation and the node's registration need it;
        // tearDown stops its proxy.
        bed = ChainTestBed()
        val db = bed.dbImpl
        bed.proxy.register("bch", node)
        gateway = BitcoinCashDataGateway(
            bed.retrofit.create(BitcoinCashApi::class.java), bed.db.credentialDao, WalletDaoImpl(db), TransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), AssetDaoImpl2(db), bed.fiat
        )
        gateway.addToWallet(bed.storeAsset("bch", "Bitcoin Cash", "BCH", 8, "", "bch", "bitcoincash"), 999, AddressType.P2PKH)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun aBchSendPaysTheRecipientWithChangeBackAndIsPosted() {
        // Funds 1,000,000 satoshi on receive index 0, the only coins the wallet has to spend.
        node.fund(address(AddressChain.RECEIVE, 0), 1_000_000)
        val recipient = node.p2pkhAddress(ByteArray(20) { 3 })
        val form = SendState().apply {
            this.wallet.accept(this@BchSendPipelineTest.wallet)
            address.accept(recipient)
            amount.accept(BigDecimal("0.004"))
            // The fee is fixed at 2,260 satoshi through a successful calculate status, so the
            // change can be worked out exactly.
            selectFee(Fee.UtxoFee.BchFee(10, FeeLevel.REGULAR, CalculateStatus.CalculateStatusSuccess(BigInteger.valueOf(2_260)), "", "", BigDecimal.ZERO))
        }
        val registry = ModuleRegistry(
            form, null, null, null, SendBchTransactionUseCase(gateway, form), null, null, null, null, null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            null, null, null, null, null, null, null
        )

        val result = registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        // 0.004 BCH at 8 decimals is 400,000 satoshi.
        assertEquals(400_000L, node.balance(recipient))
        // The change is 1,000,000 − 400,000 − 2,260 = 597,740, and it goes to change index 0.
        assertEquals(597_740L, node.balance(address(AddressChain.CHANGE, 0)))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as TxReceipt
        // The node must hold a transaction under the receipt's hash, which shows the payment was
        // broadcast.
        assertEquals(receipt.txHash, node.transaction(receipt.txHash).txid)
        assertEquals(listOf<Transaction>(receipt), posted)
    }
}
