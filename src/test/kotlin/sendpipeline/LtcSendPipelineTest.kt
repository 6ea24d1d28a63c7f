/*
 * Sends litecoin from a P2WPKH wallet through ModuleRegistry.buildWalletFlow and checks the
 * proxy's Litecoin node afterwards. setUp builds an LtcDataGateway over the bed's Retrofit client
 * and database and adds the stored LTC asset to the wallet. The test funds the wallet's first
 * receive address, selects a fee of 2_000 and runs the flow. It then checks the recipient's
 * amount, the change that went to the first change address, the broadcast transaction and the
 * receipt reported to the posting lambda.
 */
package sendpipeline

import address.AddressType
import app.alerts2.Fee
import app.api3.ConnectionRepository
import app.bitcoin.LtcWallet
import app.change.ChangeTxBase
import app.coinrate.AssetDaoImpl2
import app.coinrate.CoinUsdRateDao_Impl
import app.exchange4.SendState
import app.fee.FeeLevel
import app.litecoin.data.LtcDataGateway
import app.ltc.api.LtcApi
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.wallet.balance.ModuleRegistry
import app.wallet.litecoin.LitecoinSendContext
import app.wallet10.CalculateStatus
import btcnode.BtcNode
import chains.data.ChainTestBed
import data.dao.LitecoinWalletDao
import data.dao.LtcTransactionDaoImpl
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
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's Litecoin branch) against the proxy stand-in
 * (BtcNode, ltc routes): the wallet's coins and change address, the signed payment, its broadcast and the posted receipt.
 */
@RunWith(RobolectricTestRunner::class)
class LtcSendPipelineTest {
    private lateinit var bed: ChainTestBed
    private lateinit var node: BtcNode
    private lateinit var gateway: LtcDataGateway
    private val wallet = LtcWallet(assetId = "ltc", addressType = AddressType.P2WPKH)
    private val posted = mutableListOf<Transaction>()

    /**
     * Derives the key hash for branch/index under 84'/2'/0' from the bed's seed and encodes it as
     * a P2WPKH address on the node. This gives the wallet's own receive and change addresses.
     */
    private fun address(branch: AddressChain, index: Int) = node.p2wpkhAddress(bed.keyHash("84'/2'/0'", branch, index))

    @Before
    fun setUp(): Unit = runBlocking {
        bed = ChainTestBed()
        val db = bed.dbImpl
        node = bed.proxy.ltc
        gateway = LtcDataGateway(
            bed.retrofit.create(LtcApi::class.java), bed.db.credentialDao, LitecoinWalletDao(db), LtcTransactionDaoImpl(db),
            CoinUsdRateDao_Impl(db), bed.fiat, AssetDaoImpl2(db)
        )
        // The asset returned by storeAsset is passed straight to addToWallet, so the wallet exists
        // before any test runs.
        gateway.addToWallet(bed.storeAsset("ltc", "Litecoin", "LTC", 8, "", "ltc", "litecoin"), 999, AddressType.P2WPKH)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    @Test
    fun aLitecoinSendPaysTheRecipientWithChangeBackAndIsPosted() {
        // 5_000_000 base units (0.05 LTC at 8 decimals) on receive address 0 form the wallet's
        // only coin.
        node.fund(address(AddressChain.RECEIVE, 0), 5_000_000)
        // A key hash of twenty 4-bytes that is not derived from the seed, so the recipient cannot
        // be one of the wallet's own addresses.
        val recipient = node.p2wpkhAddress(ByteArray(20) { 4 })
        val form = SendState().apply {
            this.wallet.accept(this@LtcSendPipelineTest.wallet)
            address.accept(recipient)
            amount.accept(BigDecimal("0.03"))
            // The calculated fee of 2_000 is what the change check relies on: 5_000_000 −
            // 3_000_000 − 2_000 = 1_998_000.
            selectFee(Fee.UtxoFee.LitecoinFee(10, FeeLevel.REGULAR, CalculateStatus.CalculateStatusSuccess(BigInteger.valueOf(2_000)), "", "", BigDecimal.ZERO))
        }
        // Only the LitecoinSendContext slot and the receipt use case are set; every other
        // dependency is null.
        val registry = ModuleRegistry(
            form, null, null, null, null, null, null, null, LitecoinSendContext(gateway, form), null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            null, null, null, null, null, null, null
        )

        val result = registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()

        assertEquals(3_000_000L, node.balance(recipient))
        // The change goes to the first address on the CHANGE branch, not back to the funded
        // receive address.
        assertEquals(1_998_000L, node.balance(address(AddressChain.CHANGE, 0)))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as TxReceipt
        // The node can look up the transaction by the receipt's hash, so the receipt hash is the
        // txid that was broadcast.
        assertEquals(receipt.txHash, node.transaction(receipt.txHash).txid)
        assertEquals(listOf<Transaction>(receipt), posted)
    }
}
