package app.flow

import app.ripple.criteria.XrpTransferCriteria
import app.ripple.usecase.RippleTransferTransactionUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** Signs and submits the XRP payment (RippleTransferTransactionUseCase); its result, a failure included (app.text.CriteriaRouter). */
class StepFunction(private val useCase: RippleTransferTransactionUseCase, private val kind: Int) : Function<XrpTransferCriteria, Single<Any>> {
    override fun apply(criteria: XrpTransferCriteria): Single<Any> = rxSingle<Any> { useCase.createTransaction(criteria) }
}
