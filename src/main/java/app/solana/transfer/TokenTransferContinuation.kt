package app.solana.transfer

import app.transfer.TxReceipt

/**
 * Broadcasts the raw signed transaction from the receipt and returns its hash on success.
 */
suspend fun tokenTransferContinuation(useCase: TokenTransferUseCase, transaction: TxReceipt): String {
    return useCase.gateway.sendTransaction(transaction.rawTx)
}
