/*
 * Holds the Doge gateway and view-model mapper used by TransactionSendFlow and the step handler it
 * creates.
 */
package app.send2

import app.transactions.ui.TxViewModelMapper
import doge.gateway.DogeGateway

class TransactionDependencies(
    val dogeGateway: DogeGateway,
    val transactionViewModelMapper: TxViewModelMapper
)
