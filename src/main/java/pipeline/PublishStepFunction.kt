package pipeline

import app.ton.send.SendJetton
import app.ton.send.SendTon
import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * The last step of a send pipeline (app.wallet.balance.TxRequestMapper), by kind: broadcasts the signed transfer of
 * a jetton (kind 1) or of TON (kind 2) and gives it back with the hash the network returned, as an EvmResult.
 */
class PublishStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<*>> {
    override fun apply(value: Any): Single<*> = when (kind) {
        1 -> {
            val receipt = value as TxReceipt
            rxSingle { (deps as SendJetton).tonGateway.sendTransaction(receipt.rawTx, null) }
                .map { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
        }
        2 -> {
            val receipt = value as TxReceipt
            rxSingle { (deps as SendTon).tonGateway.sendTransaction(receipt.rawTx, null) }
                .map { hash -> EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash)) }
        }
        else -> throw IllegalStateException("PublishStepFunction has no step of kind $kind")
    }
}
