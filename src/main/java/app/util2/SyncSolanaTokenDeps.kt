/*
 * Holds the Solana and price gateways that the Solana token sync uses.
 */
package app.util2

import app.api3.NotificationRepository
import app.transaction4.SessionRepository

class SyncSolanaTokenDeps(
    val solanaGateway: SessionRepository,
    val priceGateway: NotificationRepository,
)
