package app.util2

import app.transaction4.SessionRepository
import app.exchange4.SendState

/**
 * Holds the Solana gateway and send state passed to sendSolanaCoroutine through ActionHandler kind
 * 0.
 */
class SolanaSendDeps2(
    val solanaGateway: SessionRepository,
    val sendRepository: SendState,
)
