package app.wallet.ada

import app.balance2.AdaSender
import app.cardano.CardanoGateway
import app.exchange4.SendState
import dagger.internal.Factory
import javax.inject.Provider

/** Gives the Cardano token send (ModuleRegistry's utxoSource): the Cardano gateway, its transaction builder and the send state. */
class SendAdaUseCaseFactory(
    private val cardanoGatewayProvider: Provider<CardanoGateway>,
    private val sendStateProvider: Provider<SendState>,
) : Factory<SendAdaUseCase> {
    override fun get(): SendAdaUseCase {
        val cardanoGateway = cardanoGatewayProvider.get()
        return SendAdaUseCase(cardanoGateway, AdaSender(cardanoGateway), sendStateProvider.get())
    }
}
