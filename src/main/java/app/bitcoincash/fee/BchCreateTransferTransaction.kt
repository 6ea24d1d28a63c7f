package app.bitcoincash.fee

import bitcoincash.BitcoinCashGateway
import usecase.BaseTransferCriteria

/**
 * Use case that creates a Bitcoin Cash transfer transaction through the
 * [BitcoinCashGateway].
 */
class BchCreateTransferTransaction(val bitcoinCashGateway: BitcoinCashGateway) :
    BaseTransferCriteria(13) {
    /** The gateway under the name the transfer's steps (CreateTransferStepLambda, CreateTransferTransactionLambda) read. */
    val gateway: BitcoinCashGateway get() = bitcoinCashGateway
}
