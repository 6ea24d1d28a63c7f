package app.cardano

import app.ada.AdaWalletTransferCriteriaEntity
import app.ada.TokenAmounts
import app.balance2.CardanoTransferUseCase
import app.balance2.CardanoTxResultMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The ADA send's submit step (app.text.CriteriaRouter, [kind] 0): the signed transaction's bytes are submitted and the
 * receipt built from it (as the token send's DomainSuffixRules kind 2 does).
 */
class CardanoResultFunction(
    val kind: Int,
    private val useCase: CardanoTransferUseCase,
    private val criteria: AdaWalletTransferCriteriaEntity,
) : Function<TokenAmounts, Single<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(result: TokenAmounts): Single<Any> =
        (useCase.cardanoGateway.getByBytes(result.token.toBytes()) as Single<String>)
            .map(CardanoTxResultMapper(criteria, result))
}
