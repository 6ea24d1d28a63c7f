package app.handlers

import app.transfer.TxReceipt
import currency3.BtcCreateTransferTransaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/** The Bitcoin send's broadcast step (app.text.CriteriaRouter, [kind] 1): the signed transaction is broadcast and its hash put on the receipt. */
class BroadcastFunction(
    private val useCase: BtcCreateTransferTransaction,
    val kind: Int,
) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> {
        val receipt = value as TxReceipt
        return rxSingle { useCase.process(receipt) }
            .map { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
    }
}
