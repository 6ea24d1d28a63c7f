package app.text

import app.transfer.BaseTransferCriteria
import app.transfer.TxReceipt
import app.xdc.criteria.XdcTransferCriteria
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import result.EvmResult
import java.math.BigDecimal

/*
 * The senders that CriteriaRouter's steps (SendTransferTx*Step, JalvenoSendTransfer) read under their own names, and
 * the router's Tron, XDC, result and order steps.
 */

/** The TRX sender (SendTransferTxFirstStep: TronTokenSender.sendTokenTransfer sends a TronSendRequest). */
internal val CriteriaRouter.marketHandler get() = tronTokenTransfer

/** The TRC-20 sender (SendTransferTxSecondStep: TronTransactionSender.sendTransfer sends a SendTransactionRequest). */
internal val CriteriaRouter.pricingHandler get() = tronTransfer

/** The XRP sender (SendTransferTxThirdStep). */
internal val CriteriaRouter.historyHandler get() = rippleTransfer

/** The receipt poster that saves a sent transaction with the backend (JalvenoSendTransfer). */
internal val CriteriaRouter.accountHandler get() = receiptTransfer

/** The TRX send of [criteria] (SendTransferTxFirstStep). */
internal class TronTransferRequest(private val router: CriteriaRouter, private val criteria: BaseTransferCriteria) :
    suspend (CoroutineScope) -> EvmResult<TxReceipt> {
    override suspend fun invoke(scope: CoroutineScope): EvmResult<TxReceipt> = SendTransferTxFirstStep(router, criteria)()
}

/** The TRC-20 send of [criteria] (SendTransferTxSecondStep). */
internal class TronTokenTransferRequest(private val router: CriteriaRouter, private val criteria: BaseTransferCriteria) :
    suspend (CoroutineScope) -> EvmResult<TxReceipt> {
    override suspend fun invoke(scope: CoroutineScope): EvmResult<TxReceipt> = SendTransferTxSecondStep(router, criteria)()
}

/** The XDC send of [criteria] through the XDC gateway (which signs and broadcasts it); its receipt with the hash, or the failure. */
internal class XdcTransferRequest(private val router: CriteriaRouter, private val criteria: XdcTransferCriteria) :
    suspend (CoroutineScope) -> EvmResult<TxReceipt> {
    override suspend fun invoke(scope: CoroutineScope): EvmResult<TxReceipt> = try {
        val gateway = router.xdcTransfer.renleLixGateway
        val from = gateway.getXdcAddress()
        val hash = gateway.sendTransaction(criteria.sendAmount, criteria.receiveAddress)
        EvmResult.EvmSuccess(TxReceipt(from, criteria.receiveAddress, hash, criteria.sendAmount, BigDecimal.ZERO, "", criteria.sendWallet, null))
    } catch (e: Exception) {
        EvmResult.EvmFailure(e)
    }
}

/** Every branch's value as the order step takes it: the branch's EvmResult (a receipt, or the failure). */
internal class TransactionResultFunction : Function<Any, Single<EvmResult<*>>> {
    override fun apply(result: Any): Single<EvmResult<*>> = Single.just(result as EvmResult<*>)
}

/** Binds a sent transaction to the exchange order (its id in the exchange metadata) and posts it (JalvenoSendTransfer). */
internal typealias OrderTransactionFunction = JalvenoSendTransfer
