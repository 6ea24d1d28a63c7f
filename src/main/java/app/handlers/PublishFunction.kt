package app.handlers

import app.ton2.CreateJettonTransferTransaction
import app.ton2.JettonTransferBuildContinuation
import app.ton2.JettonTransferSendContinuation
import app.ton2.TonToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult
import java.math.BigDecimal

/**
 * The jetton send's publish step (app.text.CriteriaRouter, [kind] 4): from the zipped sender address, the transfer is
 * built and signed with the account's key (JettonTransferBuilder), then broadcast.
 */
class PublishFunction(
    private val useCase: CreateJettonTransferTransaction,
    val kind: Int,
) : Function<Pair<String, Triple<TonToken, BigDecimal, String>>, Single<Any>> {
    override fun apply(transfer: Pair<String, Triple<TonToken, BigDecimal, String>>): Single<Any> = rxSingle {
        val (jetton, amount, receiverAddress) = transfer.second
        val transaction = CreateJettonTransferTransaction.JettonTransferBuilder.buildJettonTransfer(transfer.first,
            JettonTransferBuildContinuation(useCase)(), jetton, amount, receiverAddress, useCase.liteClient!!, null)
        transaction.txHash = JettonTransferSendContinuation(useCase, transaction)()
        EvmResult.EvmSuccess(transaction)
    }
}
