package app.balance2

import app.api2.ApiClient
import usecase.BaseTransferCriteria

/**
 * Tx build executor of Cardano.
 */
class CardanoSendUseCase(val cardanoGateway: ApiClient, val signer: AdaSender) :
    BaseTransferCriteria(13)
