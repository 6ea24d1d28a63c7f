package app.solana.transfer

import app.transfer.TxReceipt

/**
 * Broadcasts the raw signed transaction and returns its hash on success.
 */
suspend fun solanaTransferContinuation(useCase: SolanaTransferUseCase, transaction: TxReceipt): Result<String> {
    return useCase.gateway.sendTransaction(transaction.rawTx, null)
}
