package chains.tokens

import app.alerts.model.ExtendedAdditionalInfo
import app.alerts.model.TransactionViewModel
import app.transaction.TransactionType
import app.transactions2.SendTransactionRequest
import app.transactions2.TronResourceFee
import app.transactions2.TronSendRequest
import app.tron.GetTronTransactionInvoke
import app.tron.TransactionPreviewMapper
import app.tron.TronResourceDeps
import app.tron.transfer.TronTokenSender
import app.tron.transfer.TronTransactionSender
import app.wallet.model.PendingTransaction
import chains.data.ChainTestBed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proxy.TronNode
import resources.ResourcesRepository
import result.EvmResult
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A TRC-20 transfer's details as the first commit's TransactionLoadMapper loads them (its TRC20 branch:
 * GetTronTransactionInvoke, then TransactionPreviewMapper): the node's fee, shown as the memo and stored on the transfer
 * (the first commit's TronDataGateway.updateTransactionFee: on a TRX transfer as on a TRC-20 one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TronTransactionDetailsTest {
    /**
     * A fixed seed, so the gateway derives the same address on every run.
     */
    private val bed = ChainTestBed(ByteArray(64) { (it * 3).toByte() })

    @After
    fun stop() = bed.proxy.stop()

    @Test
    fun aTrc20TransfersDetailsShowAndStoreItsFeeFromTheNode() = runBlocking {
        // The contract and the receiver are built alike and differ only in their fill byte.
        val usdt = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 3 })
        val friend = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 7 })
        val trx = bed.storeAsset("trx", "Tron", "TRX", 6, "", "trx", "Tron")
        val tether = bed.storeAsset("usdt", "Tether", "USDT", 6, usdt, "trx", "Tron")
        // TRX at 0.25 USD is what turns the fee into the memo's balance change.
        bed.storePrice("trx", "TRX", "0.25")
        val gateway = bed.tronGateway()
        bed.proxy.tron.fund(gateway.getAddress(), 50_000_000)
        bed.proxy.tron.fundToken(gateway.getAddress(), usdt, 7_000_000)
        // The TRX wallet is created before the token, whose asset names trx as its parent.
        gateway.createWallet(trx, 0)
        val token = gateway.createTokens(listOf(tether to 1)).single()
        // Built from the node's own constants, so the resources the sender signs for match what
        // the node charges.
        val energy = TronResourceFee(BigInteger.valueOf(TronNode.TRC20_ENERGY), BigInteger.valueOf(TronNode.ENERGY_PRICE), 6,
            BigInteger.valueOf(TronNode.BANDWIDTH_PRICE), BigInteger.valueOf(345))
        val sent = TronTransactionSender(gateway).sendTransfer(SendTransactionRequest(token, BigDecimal("2"), friend, energy))
        // On success takes the hash; on failure it rethrows the sender's error, so the test fails
        // with the node's reason.
        val hash = ((sent as? EvmResult.EvmSuccess)?.value ?: throw (sent as EvmResult.EvmFailure).error).txHash
        // Fetching and saving gives the transfer a stored row, which the details load then
        // updates.
        gateway.saveTransactions(gateway.fetchTransactions())
        val info = ExtendedAdditionalInfo("", gateway.getAddress(), friend, null, hash, "Tron", null, null, "", BigDecimal.ZERO,
            false, "usdt", null, "")
        val tx = TransactionViewModel("Send", "Send", "", "", TransactionType.SEND, 0, null, null, BigDecimal("2"), "-2 USDT", "",
            info, null, "USDT", true, TransactionViewModel.TransactionStatus.SuccessStatus("Done", 0), token.id)
        val deps = TronResourceDeps(gateway, ResourcesRepository(RuntimeEnvironment.getApplication()))

        // rxSingle wraps the suspending invoke; the mapper is chained with flatMap and blockingGet
        // waits for the result.
        val shown = rxSingle { GetTronTransactionInvoke(deps, tx)() }.flatMap(TransactionPreviewMapper(tx, deps)).blockingGet()

        // 13,000 energy at 420 sun burned 5.46 TRX, at 0.25 USD (1.365, shown cut as 1.36).
        assertEquals("Fee 5.46, bandwidth 0, energy 0, balance change 1.36", (shown.additionalInfo as ExtendedAdditionalInfo).memo)
        // The first emission for the contract; single requires exactly one stored transfer.
        val stored = gateway.observeTokenTransactions(usdt).first().single()
        assertTrue(stored.isUpdated)
        // 5,460,000 sun at 6 decimals is the 5.46 TRX in the memo.
        assertEquals(BigInteger.valueOf(5_460_000), stored.fee)
    }

    @Test
    fun aPendingTrxTransfersDetailsStoreItsFeeOnIt() = runBlocking {
        val newAccount = TronNode.encode(ByteArray(21) { if (it == 0) 0x41 else 9 })
        val trx = bed.storeAsset("trx", "Tron", "TRX", 6, "", "trx", "Tron")
        bed.storePrice("trx", "TRX", "0.25")
        val gateway = bed.tronGateway()
        val me = gateway.getAddress()
        bed.proxy.tron.fund(me, 50_000_000)
        val wallet = gateway.createWallet(trx, 0)
        val fee = TronResourceFee(BigInteger.valueOf(TronNode.TRC20_ENERGY), BigInteger.valueOf(TronNode.ENERGY_PRICE), 6,
            BigInteger.valueOf(TronNode.BANDWIDTH_PRICE), BigInteger.valueOf(345))
        // A plain TRX transfer to an address the node has never funded.
        val sent = TronTokenSender(gateway).sendTokenTransfer(TronSendRequest(wallet, BigDecimal("2"), newAccount, fee))
        val hash = ((sent as? EvmResult.EvmSuccess)?.value ?: throw (sent as EvmResult.EvmFailure).error).txHash
        // Saved directly as a pending row rather than fetched, so the fee asserted below can only
        // come from the details load.
        gateway.saveTransaction(PendingTransaction(hash, 6, BigInteger.valueOf(2_000_000), "", 0, me, newAccount, BigInteger.ZERO, "",
            BigInteger.ZERO, 11, 0, wallet.id, 0), me)
        val info = ExtendedAdditionalInfo("", me, newAccount, null, hash, "Tron", null, null, "", BigDecimal.ZERO, false, "trx", null, "")
        val tx = TransactionViewModel("Send", "Send", "", "", TransactionType.SEND, 0, null, null, BigDecimal("2"), "-2 TRX", "",
            info, null, "TRX", true, TransactionViewModel.TransactionStatus.SuccessStatus("Done", 0), wallet.id)
        val deps = TronResourceDeps(gateway, ResourcesRepository(RuntimeEnvironment.getApplication()))

        // The mapped result is not used; only its effect on the stored row is checked.
        rxSingle { GetTronTransactionInvoke(deps, tx)() }.flatMap(TransactionPreviewMapper(tx, deps)).blockingGet()

        // Sending to an account that did not exist burned 1 TRX to create it.
        val stored = gateway.observeTransactions().first().single()
        assertTrue(stored.isUpdated)
        // 1,000,000 sun at 6 decimals is 1 TRX.
        assertEquals(BigInteger.valueOf(1_000_000), stored.fee)
    }
}
