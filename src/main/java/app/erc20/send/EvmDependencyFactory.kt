package app.erc20.send

import app.evm.data.EvmDataGateway
import dagger.internal.Factory
import javax.inject.Provider

/** Kind 0: the ERC-20 raw transaction decoder over the EVM gateway (app.di2.ScreenComponent's tokenCache). */
class EvmDependencyFactory(
    private val evmGateway: Provider<EvmDataGateway>,
    val kind: Int,
) : Factory<DecodeRawErc20TokenTransactionUseCase> {
    override fun get(): DecodeRawErc20TokenTransactionUseCase = DecodeRawErc20TokenTransactionUseCase(evmGateway.get())
}
