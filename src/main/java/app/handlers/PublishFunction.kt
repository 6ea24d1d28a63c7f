package app.handlers

import app.ton2.CreateJettonTransferTransaction
import app.ton2.TonToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult
import java.math.BigDecimal

/** The jetton send's publish step (app.text.CriteriaRouter, [kind] 4): the transfer is built, signed and sent (CreateJettonTransferTransaction.execute). */
class PublishFunction(
    private val useCase: CreateJettonTransferTransaction,
    val kind: Int,
) : Function<Triple<TonToken, BigDecimal, String>, Single<Any>> {
    override fun apply(transfer: Triple<TonToken, BigDecimal, String>): Single<Any> =
        rxSingle { useCase.execute(transfer.first, transfer.second, transfer.third) }
            .map { receipt -> EvmResult.EvmSuccess(receipt) }
}
