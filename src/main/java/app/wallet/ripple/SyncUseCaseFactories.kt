package app.wallet.ripple

import app.api3.NotificationRepository
import app.tron.TronUseCaseFactory
import app.ton.send.TonTokenSyncer
import dagger.internal.Factory
import javax.inject.Provider
import wallet.data2.WalletDataSource

/** The Dagger factory of the buy gateways' holder (app.wallet.sync.BuyGatewaysHolder): [TronUseCaseFactory]'s last variant. */
class BuyGatewaysHolderFactory(buyGatewayProvider: Provider<*>, requestFactoryProvider: Factory<*>) : Factory<Any> {
    private val factory = TronUseCaseFactory(buyGatewayProvider, requestFactoryProvider, 2)

    override fun get(): Any = factory.get()
}

/** The Dagger factory of [TonTokenSyncer]: the TON gateway and the price gateway, each asked again on every get. */
class TonTokenSyncerFactory(
    private val tonGatewayProvider: Provider<WalletDataSource>,
    private val priceGatewayProvider: Provider<NotificationRepository>,
) : Factory<TonTokenSyncer> {
    override fun get(): TonTokenSyncer = TonTokenSyncer(tonGatewayProvider.get(), priceGatewayProvider.get())
}
