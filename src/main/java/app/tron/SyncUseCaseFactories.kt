package app.tron

import app.api3.BalanceRepository
import app.wallet.sync.EvmDefiRepository
import app.wallet.ripple.RippleModuleFactory
import dagger.internal.Factory
import javax.inject.Provider

/** The Dagger factory of the CEX gateway's holder (app.wallet3.CexGatewayHolder): [RippleModuleFactory] kind 3. */
class CexGatewayHolderFactory(cexGatewayProvider: Factory<BalanceRepository>) : Factory<Any> by RippleModuleFactory(cexGatewayProvider, 3)

/** The Dagger factory of [TronTransferUseCase]: tron.UseCaseFactory kind 0 (the Tron gateway and the price gateway). */
class TronTransferUseCaseFactory(tronGatewayProvider: Provider<*>, priceGatewayProvider: Provider<*>) : Factory<Any> {
    private val factory = tron.UseCaseFactory(tronGatewayProvider, priceGatewayProvider, 0)

    override fun get(): Any = factory.get()
}

/** The Dagger factory of the EVM DeFi repository that the first commit's wallet sync takes. */
class EvmDefiRepositoryFactory(private val evmDefiRepositoryProvider: Provider<EvmDefiRepository>) : Factory<EvmDefiRepository> {
    override fun get(): EvmDefiRepository = evmDefiRepositoryProvider.get()
}
