package app.erc20.send

import app.evm.data.EvmDataGateway
import app.exchange4.SendState
import dagger.internal.Factory
import javax.inject.Provider

/** Gives the EVM send dependencies (ModuleRegistry's rateSource): the send state and the EVM gateway, afresh on each get. */
class SendDependenciesFactory(
    private val sendStateProvider: Provider<SendState>,
    private val evmGatewayProvider: Provider<EvmDataGateway>,
) : Factory<SendDependencies> {
    override fun get(): SendDependencies = SendDependencies(sendStateProvider.get(), evmGatewayProvider.get())
}
