/*
 * Sends the receipt's raw signed transaction through the use case's gateway and returns its reply.
 */
package app.solana.transfer

import app.transfer.TxReceipt

suspend fun solanaTransferContinuation(useCase: SolanaTransferUseCase, transaction: TxReceipt): String {
    return useCase.gateway.sendTransaction(transaction.rawTx)
}
