package app.jettons

import app.ton2.CreateJettonTransferTransaction
import app.ton2.TonToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigInteger

/** The sender's balance of [jetton] on the network, read once the TON wallet's address is known (app.text.CriteriaRouter). */
class JettonStepFunction(
    private val kind: Int,
    private val useCase: CreateJettonTransferTransaction,
    private val jetton: TonToken,
) : Function<Pair<Int, ByteArray>, Single<BigInteger>> {
    override fun apply(wallet: Pair<Int, ByteArray>): Single<BigInteger> = rxSingle { useCase.tonGateway.updateAccount(jetton) }
}
