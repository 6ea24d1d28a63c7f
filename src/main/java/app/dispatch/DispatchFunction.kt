package app.dispatch

import app.solana.transfer.TokenTransferUseCase
import app.transaction4.SendRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** The SPL token send's send step (app.text.CriteriaRouter, [kind] 2): the transfer is signed and broadcast (TokenTransferUseCase); its result, a failure included. */
class DispatchFunction(
    private val useCase: TokenTransferUseCase,
    val kind: Int,
) : Function<SendRequest, Single<Any>> {
    override fun apply(request: SendRequest): Single<Any> = rxSingle<Any> { useCase.transfer(request) }
}
