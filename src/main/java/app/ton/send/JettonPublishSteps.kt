package app.ton.send

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import result.EvmResult

/**
 * The jetton send's broadcast step (LtcSyncFunctions kind 1, as rxSingle's block): sends the signed transfer of
 * [receipt] through the TON gateway and gives the hash the network returned.
 */
class SendJettonStep5(private val deps: SendJetton, private val receipt: TxReceipt) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.tonGateway.sendTransaction(receipt.rawTx, null)
}

/** The broadcast jetton transfer: [receipt] with the network's hash, as a successful send result. */
class JettonAddressMapper(private val receipt: TxReceipt) : Function<String, EvmResult<TxReceipt>> {
    override fun apply(hash: String): EvmResult<TxReceipt> = EvmResult.EvmSuccess(TxReceipt.withHash(receipt, hash))
}
