package app.util2

import app.transaction4.SessionRepository
import app.exchange4.SendState
import app.transfer.TxReceipt

/**
 * Holds the Solana gateway and send state passed to sendSolanaCoroutine through ActionHandler kind
 * 0.
 */
class SolanaSendDeps2(
    val solanaGateway: SessionRepository,
    val sendRepository: SendState,
) {
    /** Broadcasts the receipt's signed transaction and gives its signature (app.exchange.CallbackDispatcher kind 5). */
    suspend fun awaitConfirmation(receipt: TxReceipt): String = sendSolanaCoroutine(this, receipt)
}
