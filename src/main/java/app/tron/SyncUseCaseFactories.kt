package app.tron

import app.api3.BalanceRepository
import app.transaction3.WalletDao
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

/**
 * The Dagger factory of the EVM DeFi repository that the first commit's wallet sync takes: the EVM token DAO the DeFi
 * exchange's sync reads its accounts from (app.erc20.send.SyncEthereumDefiExchange's evmGateway).
 */
class EvmDefiRepositoryFactory(private val evmGatewayProvider: Provider<WalletDao>) : Factory<WalletDao> {
    override fun get(): WalletDao = evmGatewayProvider.get()
}
