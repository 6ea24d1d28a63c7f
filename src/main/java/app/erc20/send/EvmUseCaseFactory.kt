package app.erc20.send

import app.evm.data.EvmDataGateway
import dagger.internal.Factory
import javax.inject.Provider

/** Kind 0: the ETH raw transaction decoder of the EVM chain (it reads the raw form alone, not the gateway). */
class EvmUseCaseFactory(
    private val evmGateway: Provider<EvmDataGateway>,
    val kind: Int,
) : Factory<DecodeRawEthTransactionUseCase> {
    override fun get(): DecodeRawEthTransactionUseCase = DecodeRawEthTransactionUseCase()
}
