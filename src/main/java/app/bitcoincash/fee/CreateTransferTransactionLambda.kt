/*
 * Suspend-callable step building a transfer transaction from the criteria's send wallet via the
 * gateway.
 */
package app.bitcoincash.fee

import app.bch.BchTransferCriteria

class CreateTransferTransactionLambda(private val useCase: BchCreateTransferTransaction, private val params: BchTransferCriteria) {
    suspend operator fun invoke(): TransactionSteps = useCase.gateway.createTransferTransaction(params.sendWallet)
}
