package app.util2

import app.exchange4.SendState
import app.transaction4.SessionRepository
import app.transfer.TxReceipt
import kotlinx.coroutines.CoroutineScope

/**
 * What a Solana token send needs (app.cylevan.CompositeHandler kind 1, ModuleRegistry's loggerSource): the Solana
 * gateway that broadcasts and the send state, as SolanaSendDeps2 holds them for the coin's own sends.
 */
class SolanaSendDeps(
    val solanaGateway: SessionRepository,
    val sendRepository: SendState,
)

/**
 * Broadcasts the receipt's signed token transaction through the Solana gateway and gives its signature
 * (CompositeHandler kind 1, through rxSingle). The third argument is the compiled coroutine's continuation slot.
 */
class SendSolanaTokenCoroutine(
    private val deps: SolanaSendDeps,
    private val receipt: TxReceipt,
    continuation: Any?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.solanaGateway.sendTransaction(receipt.rawTx)
}

/** Stores the broadcast's signature on the receipt (CompositeHandler kind 1): the same step as ActionHandler kind 0's. */
typealias RecipientSetter = ReceiptIdMapper
