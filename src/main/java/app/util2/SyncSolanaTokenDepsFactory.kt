package app.util2

import app.api3.NotificationRepository
import app.transaction4.SessionRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The Dagger factory of [SyncSolanaTokenDeps]: the Solana gateway and the price gateway, each asked again on every get.
 * The Solana wallets and SPL tokens sync through the same gateways (app.wallet.sync.SolanaWalletSyncer).
 */
open class SyncSolanaTokenDepsFactory(
    private val solanaGatewayProvider: Provider<SessionRepository>,
    private val priceGatewayProvider: Provider<NotificationRepository>,
) : Factory<SyncSolanaTokenDeps> {
    override fun get(): SyncSolanaTokenDeps = SyncSolanaTokenDeps(solanaGatewayProvider.get(), priceGatewayProvider.get())
}

/** The Solana wallets' sync gateways under the name the first commit's wallet sync takes them by: [SyncSolanaTokenDepsFactory]. */
class SolanaWalletDepsFactory(
    solanaGatewayProvider: Provider<SessionRepository>,
    priceGatewayProvider: Provider<NotificationRepository>,
) : SyncSolanaTokenDepsFactory(solanaGatewayProvider, priceGatewayProvider)
