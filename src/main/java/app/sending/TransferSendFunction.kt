package app.sending

import app.doge.DogeCreateTransferTransaction
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** Broadcasts the signed Dogecoin transaction; the receipt, with the hash the node gave, as the send's result (app.text.CriteriaRouter). */
class TransferSendFunction(private val useCase: DogeCreateTransferTransaction, private val kind: Int) : Function<TxReceipt, Single<Any>> {
    override fun apply(receipt: TxReceipt): Single<Any> = rxSingle<Any> {
        EvmResult.EvmSuccess(TxReceipt.withHash(receipt, useCase.dogeGateway.broadcastTransaction(receipt.rawTx)))
    }
}
