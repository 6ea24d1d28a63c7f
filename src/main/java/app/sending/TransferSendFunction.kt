package app.sending

import app.transfer.TxReceipt
import doge.fee.AddressUpdater
import doge.fee.FeeEstimateInput
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The Dogecoin send's broadcast step (app.text.CriteriaRouter, [kind] 18): the signed transaction is broadcast and its hash put on the receipt. */
class TransferSendFunction(
    private val useCase: FeeEstimateInput,
    val kind: Int,
) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> {
        val receipt = value as TxReceipt
        return useCase.dogeGateway.broadcast(receipt.rawTx).map(AddressUpdater<String, Any>(receipt))
    }
}
