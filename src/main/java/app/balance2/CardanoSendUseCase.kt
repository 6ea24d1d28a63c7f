package app.balance2

import app.api2.ApiClient
import usecase.BaseTransferCriteria

/**
 * Tx build executor of Cardano.
 */
class CardanoSendUseCase(val cardanoGateway: ApiClient, val signer: AdaSender) :
    BaseTransferCriteria(13) {
    /** The gateway's wallet streams, under the name the send router (app.text.CriteriaRouter) reads them by. */
    val addressRepository: ApiClient get() = cardanoGateway
}
