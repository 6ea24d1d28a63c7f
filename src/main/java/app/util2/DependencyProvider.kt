package app.util2

import app.exchange4.SendState
import app.transaction4.SessionRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Gives the Solana coin send's dependencies (ModuleRegistry's exchangeSource): the Solana gateway and the send state. */
class DependencyProvider(
    private val solanaGatewayProvider: Provider<SessionRepository>,
    private val sendStateProvider: Provider<SendState>,
) : Factory<SolanaSendDeps2> {
    override fun get(): SolanaSendDeps2 = SolanaSendDeps2(solanaGatewayProvider.get(), sendStateProvider.get())
}
