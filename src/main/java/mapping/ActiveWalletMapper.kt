package mapping

import app.exchange.approve.ApproveCoroutine3
import app.exchange.approve.EthApproveExchangeUseCase
import app.transaction3.EvmWallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/**
 * The next nonce of the active address on the paying wallet's chain (app.exchange.approve.ApproveWalletMapper),
 * read through [ApproveCoroutine3].
 */
class ActiveWalletMapper(
    private val useCase: EthApproveExchangeUseCase,
    private val wallet: EvmResult<EvmWallet>
) : Function<String, Single<BigInteger>> {
    override fun apply(address: String): Single<BigInteger> =
        rxSingle { ApproveCoroutine3(useCase, wallet, address)() as BigInteger }
}
