package app.util2

import app.transfer.TxReceipt

/**
 * Broadcasts the receipt's signed Solana transaction through the Solana gateway and gives its signature, which
 * ActionHandler kind 0 stores on the receipt (ReceiptIdMapper).
 */
suspend fun sendSolanaCoroutine(deps: SolanaSendDeps2, receipt: TxReceipt): String =
    deps.solanaGateway.sendTransaction(receipt.rawTx)
