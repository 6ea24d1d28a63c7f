package app.cardano

import app.ada.CardanoTransferCriteria
import app.balance2.CardanoTransferUseCase
import app.balance2.CardanoTxResultMapper
import app.ada.TokenAmounts
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Submits the ADA transaction that the send built (its TokenAmounts; app.balance2.TransactionService hands it on
 * untyped) and gives its receipt as the send's result (CardanoTxResultMapper; app.text.CriteriaRouter).
 */
class CardanoResultFunction(
    private val kind: Int,
    private val useCase: CardanoTransferUseCase,
    private val criteria: CardanoTransferCriteria,
) : Function<Any, Single<Any>> {
    override fun apply(built: Any): Single<Any> {
        val result = built as TokenAmounts
        return useCase.cardanoGateway.getByBytes(result.token.toBytes()).map(CardanoTxResultMapper(criteria, result))
    }
}
