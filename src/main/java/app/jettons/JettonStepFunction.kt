package app.jettons

import app.ton2.CreateJettonTransferTransaction
import app.ton2.TonToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigInteger

/** The jetton send's balance step (app.text.CriteriaRouter, [kind] 1): once the sending account is known, its balance of [jetton] on the network. */
class JettonStepFunction(
    val kind: Int,
    private val useCase: CreateJettonTransferTransaction,
    private val jetton: TonToken,
) : Function<Any, Single<BigInteger>> {
    override fun apply(account: Any): Single<BigInteger> = rxSingle { useCase.tonGateway.updateAccount(jetton) }
}
