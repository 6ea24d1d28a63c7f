/*
 * Builds the send pipeline for a chosen wallet. The signer's sendAda gets the request's amount,
 * address, send-all flag and wallet, plus a FeePolicy copied field by field from the request's
 * fee. Its result is mapped through DomainSuffixRules with kind 2, the use case and the request,
 * then wrapped in ConcatSingle with IntHashUtils(2).
 */
package app.balance2

import app.ada.CardanoTokenTransferCriteria
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.di2.DomainSuffixRules
import io.reactivex.rxjava3.functions.Function
import operators.ConcatSingle
import operators.MappedObservable
import utils.IntHashUtils

class CardanoSignedTransferMapper(
    val useCase: CardanoSendUseCase,
    val params: CardanoTokenTransferCriteria
) : Function<FixedFeeOption, Any> {

    override fun apply(adaWallet: FixedFeeOption): Any {
        // The fifth argument to sendAda is always false here.
        return ConcatSingle(
            MappedObservable(
                useCase.signer.sendAda(
                    params.sendAmount,
                    params.receiveAddress,
                    adaWallet,
                    FeePolicy(
                        level = params.fee.confirmLevel,
                        baseFee = params.fee.baseFee,
                        feePerByte = params.fee.feePerByte,
                        coinsPerUtxoByte = params.fee.coinsPerUtxoByte
                    ),
                    false,
                    params.sendAll,
                    params.sendWallet
                ),
                DomainSuffixRules(
                    2,
                    useCase,
                    params
                )
            ),
            IntHashUtils(2),
            null
        )
    }
}
