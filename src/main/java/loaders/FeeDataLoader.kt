package loaders

import app.transfer.TxReceipt
import currency3.WpSendDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * Broadcasts the paper wallet's built transaction through its store; the sent receipt is the result. [kind] is the
 * compiled step's number (6 in send.flow.SendFlowMapper, the one step the first commit names).
 */
class FeeDataLoader(private val deps: WpSendDependencies, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(t: Any): Single<Any> {
        val receipt = t as TxReceipt
        return deps.wpBitcoinGateway.getValue(receipt.rawTx).map { EvmResult.EvmSuccess(receipt) }
    }
}
