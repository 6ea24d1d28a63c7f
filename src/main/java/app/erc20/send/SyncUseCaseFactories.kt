package app.erc20.send

import app.api3.NotificationRepository
import app.evm.data.EvmDataGateway
import app.transaction3.WalletDao
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The Dagger factory of the sync's gateway holders under the name app.wallet.sync.UseCaseFactory takes it by: [SwitchingSupplier]
 * (kind 1 the XRP sync's SyncGateways, kind 2 the TON sync's SyncTonWalletGateways).
 */
class GatewaysFactory(gatewayProvider: Provider<*>, priceProvider: Provider<*>, kind: Int) : Factory<Any> {
    private val supplier = SwitchingSupplier(gatewayProvider, priceProvider, kind)

    override fun get(): Any = supplier.get()
}

/** The Dagger factory of [ServiceProviderFactory.providesSyncEthereumDefiExchange]. */
internal class SyncEthereumDefiExchangeFactory(
    private val module: ServiceProviderFactory,
    private val evmGatewayProvider: Provider<WalletDao>,
) : Factory<SyncEthereumDefiExchange> {
    override fun get(): SyncEthereumDefiExchange = module.providesSyncEthereumDefiExchange(evmGatewayProvider.get())
}

/** The Dagger factory of [SyncEvmWalletUseCase]: the price gateway and the EVM gateway, each asked again on every get. */
internal class SyncEvmWalletUseCaseFactory(
    private val priceGatewayProvider: Provider<NotificationRepository>,
    private val evmGatewayProvider: Provider<EvmDataGateway>,
) : Factory<SyncEvmWalletUseCase> {
    override fun get(): SyncEvmWalletUseCase = SyncEvmWalletUseCase(priceGatewayProvider.get(), evmGatewayProvider.get())
}
