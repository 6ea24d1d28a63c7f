/*
 * Posts a transaction receipt to the backend through the connection repository and reports the
 * outcome as a Single.
 */
package app.sendlimit

import app.api3.ConnectionRepository
import result.EvmResult
import app.transfer.Transaction
import app.transfer.TransactionReceiptPoster
import app.wallet.litecoin.LtcLambdaAdapter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class ReceiptTransactionUseCase(private val transactionGateway: ConnectionRepository)
    : TransactionReceiptPoster {

    override fun postReceipt(txReceipt: Transaction): SingleOnErrorReturn<Any> {
        // A completed send emits EvmSuccess wrapping the same transaction. On error,
        // LtcLambdaAdapter, built from the transaction and 1, maps the error to the emitted value
        // instead of failing the Single.
        return SingleOnErrorReturn<Any>(transactionGateway.send(txReceipt).toSingleDefault<Any>(EvmResult.EvmSuccess(txReceipt)), LtcLambdaAdapter(txReceipt,1), null)
    }

    /** Posts [transaction] to the backend; the posted transaction as a success, or the post's failure (app.text.JalvenoSendTransfer). */
    fun sendTransaction(transaction: Transaction): Single<EvmResult<*>> = postReceipt(transaction).map { it as EvmResult<*> }
}
