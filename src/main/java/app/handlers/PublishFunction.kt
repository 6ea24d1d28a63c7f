package app.handlers

import app.ton2.CreateJettonTransferTransaction
import app.ton2.TonToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult
import java.math.BigDecimal

/** Builds, signs and broadcasts the jetton transfer (token, amount, receiver); its receipt as the send's result (app.text.CriteriaRouter). */
class PublishFunction(private val useCase: CreateJettonTransferTransaction, private val kind: Int) :
    Function<Triple<TonToken, BigDecimal, String>, Single<Any>> {
    override fun apply(send: Triple<TonToken, BigDecimal, String>): Single<Any> =
        rxSingle<Any> { EvmResult.EvmSuccess(useCase.execute(send.first, send.second, send.third)) }
}
