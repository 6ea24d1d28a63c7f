/*
 * Each invocation refreshes balances through the use case's gateway and returns the transaction
 * inputs that call yields.
 */
package app.errors

import address.TxInput
import app.bitcoin.LtcTransferCriteriaEntity as LtcTransferCriteria

class CreateTransferTransactionSuspend(
    private val useCase: LtcCreateTransferTransaction,
    private val request: LtcTransferCriteria,
) {
    suspend operator fun invoke(): List<TxInput> {
        return useCase.litecoinGateway.refreshBalances()
    }
}
