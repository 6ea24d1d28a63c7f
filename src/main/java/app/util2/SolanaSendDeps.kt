package app.util2

import app.exchange4.SendState
import app.transaction4.SessionRepository

/**
 * Holds the Solana gateway and send state of a token (SPL) send: the token pipeline of
 * app.wallet.balance.TxRequestMapper and cylevan.CompositeHandler kind 1.
 */
class SolanaSendDeps(
    val solanaGateway: SessionRepository,
    val sendRepository: SendState,
)
