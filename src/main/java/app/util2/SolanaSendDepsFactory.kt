package app.util2

import app.exchange4.SendState
import app.transaction4.SessionRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Gives the Solana token send's dependencies (ModuleRegistry's loggerSource): the Solana gateway and the send state. */
class SolanaSendDepsFactory(
    private val solanaGatewayProvider: Provider<SessionRepository>,
    private val sendStateProvider: Provider<SendState>,
) : Factory<SolanaSendDeps> {
    override fun get(): SolanaSendDeps = SolanaSendDeps(solanaGatewayProvider.get(), sendStateProvider.get())
}
