package app.dispatch

import app.solana.transfer.SolSplTransferCriteria
import app.solana.transfer.TokenTransferUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** Signs and broadcasts the SPL token transfer (TokenTransferUseCase); its result, a failure included (app.text.CriteriaRouter). */
class DispatchFunction(private val useCase: TokenTransferUseCase, private val kind: Int) : Function<SolSplTransferCriteria, Single<Any>> {
    override fun apply(criteria: SolSplTransferCriteria): Single<Any> = rxSingle<Any> { useCase.transfer(criteria) }
}
