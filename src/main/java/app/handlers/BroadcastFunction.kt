package app.handlers

import app.transfer.TxReceipt
import currency3.BtcCreateTransferTransaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** Broadcasts the signed Bitcoin transaction (BtcCreateTransferTransaction.process); the receipt with its hash as the send's result (app.text.CriteriaRouter). */
class BroadcastFunction(private val useCase: BtcCreateTransferTransaction, private val kind: Int) : Function<TxReceipt, Single<Any>> {
    override fun apply(receipt: TxReceipt): Single<Any> = rxSingle<Any> { EvmResult.EvmSuccess(TxReceipt.withHash(receipt, useCase.process(receipt))) }
}
