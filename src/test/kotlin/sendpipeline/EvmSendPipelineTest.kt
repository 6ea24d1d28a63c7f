/*
 * Sends ether and an ERC-20 token through ModuleRegistry.buildWalletFlow and checks the result on
 * the proxy's EVM node. setUp derives keys from a fixed seed, builds an EvmDataGateway over the
 * bed's Retrofit client and Room DAOs, and stores the ether wallet and asset. Each test funds the
 * sender on the node, fills a SendState with a legacy gas fee and blocks on the flow. It then
 * checks node balances, the receipt's hash against the node's only transaction, and the receipt
 * recorded by the posting lambda.
 */
package sendpipeline

import app.alerts2.Fee
import app.api.evm.EvmProxyApi
import app.api3.ConnectionRepository
import app.change.ChangeTxBase
import app.erc20.send.SendDependencies
import app.erc20.send.SendDependencies2
import app.evm.data.EvmDataGateway
import app.exchange4.SendState
import app.fee.FeeLevel
import app.sendlimit.ReceiptTransactionUseCase
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transfer.Transaction
import app.wallet.balance.ModuleRegistry
import app.wallet10.Wallet
import chains.data.ChainTestBed
import evmnode.EvmNode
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
 * The send pipeline (ModuleRegistry.buildWalletFlow -> TxRequestMapper's EVM and ERC-20 branches) against the proxy
 * stand-in (EvmNode, chain 1): the nonce and key loaded from the gateway, the first commit's signing steps
 * (app.erc20.send.TransactionBuilder, Erc20SendFunction), the broadcast and the posted receipt.
 */
@RunWith(RobolectricTestRunner::class)
class EvmSendPipelineTest {
    /**
     * One ether in wei (10^18), which matches the wallet's 18 decimals.
     */
    private val eth = BigInteger.TEN.pow(18)
    /**
     * "0x" plus 40 hex digits, the 20-byte length of an EVM address.
     */
    private val recipient = "0x" + "55".repeat(20)
    /**
     * The address field is left empty; the tests read the sender's address from
     * gateway.getAddress() instead.
     */
    private val wallet = EvmWallet(
        name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 0, assetId = "eth", address = "",
        lightIconUrl = "", darkIconUrl = "", chainId = 1
    )
    private lateinit var bed: ChainTestBed
    private lateinit var node: EvmNode
    private lateinit var gateway: EvmDataGateway
    private val posted = mutableListOf<Transaction>()

    @Before
    fun setUp(): Unit = runBlocking {
        // A fixed 64-byte seed (each byte is index × 19, truncated to a byte), so the derived key
        // and address are the same on every run.
        bed = ChainTestBed(ByteArray(64) { (it * 19).toByte() })
        node = bed.proxy.evm
        gateway = EvmDataGateway(
            bed.retrofit.create(EvmProxyApi::class.java), bed.db.evmWalletDao, bed.db.credentialDao, bed.db.coinUsdRateDao, bed.fiat,
            bed.db.evmErc20TokenDao, bed.db.evmTokenTransactionDao, bed.db.assetDao, bed.db.evmTransactionDao
        )
        // The wallet must be stored here, before any test calls getAddress or sends from it.
        gateway.addWallet(wallet)
        bed.storeAsset("eth", "Ethereum", "ETH", 18, "", "evm", "ethereum", evmChainId = 1)
    }

    @After
    fun tearDown() = bed.proxy.stop()

    /**
     * Builds the form, wires a registry and blocks until the flow emits. The fee is a legacy fee
     * at the node's GAS_PRICE with the given gas limit. The result is returned untyped so each
     * test casts it to the EvmSuccess it expects.
     */
    private fun send(sent: Wallet, amount: String, gas: BigInteger): Any {
        val form = SendState().apply {
            this.wallet.accept(sent)
            address.accept(recipient)
            this.amount.accept(BigDecimal(amount))
            selectFee(Fee.GasFee.EvmLegacyFee.LegacyFee(EvmNode.GAS_PRICE, gas, FeeLevel.REGULAR, "", BigDecimal.ZERO, "", "Ethereum"))
        }
        // Only the two EVM send dependencies and the receipt use case are given; every other slot
        // is null.
        val registry = ModuleRegistry(
            form, null, null, SendDependencies2(form, gateway), null, SendDependencies(form, gateway), null, null, null, null,
            ReceiptTransactionUseCase(ConnectionRepository { tx -> posted.add(tx); Completable.complete() }),
            null, null, null, null, null, null, null
        )
        // An anonymous ChangeTxBase with no overrides is enough to start the flow.
        return registry.buildWalletFlow(object : ChangeTxBase() {}).blockingGet()
    }

    @Test
    fun anEtherSendIsSignedForTheWalletsChainBroadcastAndPosted() {
        val me = runBlocking { gateway.getAddress() }
        node.fund(me, eth * BigInteger.TEN)

        val result = send(wallet, "1.5", EvmNode.NATIVE_GAS)

        // 1.5 scaled by 10^18 is 1_500_000_000_000_000_000 wei.
        val value = BigDecimal("1.5").scaleByPowerOfTen(18).toBigInteger()
        assertEquals(value, node.balance(recipient))
        // The sender pays the value plus NATIVE_GAS × GAS_PRICE, so the node charges the full gas
        // limit given in the fee.
        assertEquals(eth * BigInteger.TEN - value - EvmNode.NATIVE_GAS * EvmNode.GAS_PRICE, node.balance(me))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as EthereumTxReceipt
        // single() also fails if the node received anything other than exactly one transaction.
        assertEquals(node.transactions().single().hash, receipt.getHash())
        assertEquals(me, receipt.addressFrom)
        assertEquals(listOf<Transaction>(receipt), posted)
    }

    @Test
    fun aTokenSendCallsTheContractsTransferAndChargesTheGas() {
        val contract = "0x" + "88".repeat(20)
        // parentWalletId ties the token to the serialized ether wallet, and its chainId matches
        // it.
        val token = EvmErc20Token(contractAddress = contract, name = "Tether", shortName = "USDT", assetId = "usdt", decimals = 6,
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyShortName = "ETH", familyFullName = "Ethereum", parentWalletId = wallet.serialize())
        val me = runBlocking { gateway.getAddress() }
        node.fund(me, eth)
        // 20_000_000 base units at 6 decimals is 20 tokens; the ether funded above pays the gas.
        node.fundToken(contract, 6, me, BigInteger.valueOf(20_000_000))

        val result = send(token, "7.5", EvmNode.TOKEN_GAS)

        // 7.5 × 10^6 = 7_500_000 units reach the recipient, and 20_000_000 − 7_500_000 =
        // 12_500_000 stay with the sender.
        assertEquals(BigInteger.valueOf(7_500_000), node.tokenBalance(contract, recipient))
        assertEquals(BigInteger.valueOf(12_500_000), node.tokenBalance(contract, me))
        // Only gas leaves the ether balance: a token send moves no ether value.
        assertEquals(eth - EvmNode.TOKEN_GAS * EvmNode.GAS_PRICE, node.balance(me))
        val receipt = (result as EvmResult.EvmSuccess<*>).value as EthereumTxReceipt
        assertEquals(node.transactions().single().hash, receipt.getHash())
        assertEquals(listOf<Transaction>(receipt), posted)
    }
}
