package pipeline

import app.solana.transfer.TokenTransferUseCase
import app.transaction4.SendRequest
import app.util2.SolanaSendDeps
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * The last step of the Solana token send pipeline (app.wallet.balance.TxRequestMapper, kind 1): signs and broadcasts
 * the token transfer (app.solana.transfer.TokenTransferUseCase); its result, a failure included.
 */
class TokenStepFunction(private val deps: Any, private val kind: Int) : Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = when (kind) {
        1 -> rxSingle<Any> { TokenTransferUseCase((deps as SolanaSendDeps).solanaGateway).transfer(value as SendRequest) }
        else -> throw IllegalStateException("TokenStepFunction has no step of kind $kind")
    }
}
