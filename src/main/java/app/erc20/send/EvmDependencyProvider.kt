package app.erc20.send

import app.evm.data.EvmDataGateway
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Makes the ERC-20 raw-transaction decoder over the EVM gateway, one per call (the decoder that
 * app.wallet.factories.ServiceFactory groups into app.wallet.sync.DecodeRawTransactionUseCase).
 */
class EvmDependencyProvider(private val evmGatewayProvider: Provider<EvmDataGateway>) : Factory<DecodeRawErc20TokenTransactionUseCase> {
    override fun get(): DecodeRawErc20TokenTransactionUseCase = DecodeRawErc20TokenTransactionUseCase(evmGatewayProvider.get())
}
