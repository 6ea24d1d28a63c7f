package app.cardano

import app.ada.CardanoTokenTransferCriteriaEntity
import app.ada.FixedFeeOption
import app.balance2.CardanoSendUseCase
import app.balance2.CardanoSignedTransferMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The Cardano token send's signing step (app.text.CriteriaRouter): the sending ADA wallet to the signed, submitted transfer (CardanoSignedTransferMapper's Single). */
class CardanoTokenTransferFunction(
    private val useCase: CardanoSendUseCase,
    private val criteria: CardanoTokenTransferCriteriaEntity,
) : Function<FixedFeeOption, Single<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(wallet: FixedFeeOption): Single<Any> = CardanoSignedTransferMapper(useCase, criteria).apply(wallet) as Single<Any>
}
