package app.balance2

import app.api2.ApiClient
import usecase.BaseTransferCriteria

/**
 * Tx build executor of Cardano.
 */
class CardanoTransferUseCase(val helper: TransactionService, val cardanoGateway: ApiClient) :
    BaseTransferCriteria(13)
