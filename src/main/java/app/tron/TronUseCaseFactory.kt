/*
 * Builds one of three objects selected by a variant number: Tron send dependencies, a
 * detected-balances use case or a buy-gateways holder. The two stored providers take a different
 * meaning in each variant. They are only unwrapped when get() is called, so a provider of the
 * wrong type surfaces as ClassCastException then, not at construction.
 */
package app.tron

import factories.Factory
import modules.BalancesModule
import providers.Provider
import wallets.WalletsRepository
import app.app.wallet.mapping.WalletsRepositoryProvider
import app.balances.DetectedBalancesUseCase
import app.balances.TransactionProvider
import app.exchange4.SendState
import app.transactions2.TronGateway
import app.wallet.request.RequestFactory
import app.wallet.sync.BuyGatewaysHolder
import buying.BuyGateway

/**
 * Builds [TronSendDependencies] (variant 0), [DetectedBalancesUseCase] (variant 1)
 * or [BuyGatewaysHolder] (any other variant).
 */
class TronUseCaseFactory : Factory<Any> {

    private val variant: Int
    private val first: Provider<*>
    private val second: Provider<*>

    /**
     * Variant 0 builds send dependencies, 1 builds the detected-balances use case, and any other
     * value builds the buy-gateways holder.
     */
    constructor(first: Provider<*>, second: Provider<*>, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Always selects variant 1; the module argument is not kept.
     */
    constructor(
        module: BalancesModule,
        gateway: Provider<*>,
        walletsRepository: WalletsRepositoryProvider,
    ) {
        variant = 1
        first = gateway
        second = walletsRepository
    }

    /**
     * The providers are queried on each call, so every call returns a new object.
     */
    override fun get(): Any = when (variant) {
        0 -> TronSendDependencies(first.get() as TronGateway, second.get() as SendState)
        1 -> {
            val gateway = first.get() as TransactionProvider
            // second is cast to WalletsRepositoryProvider, which the module constructor ensures
            // but the general constructor does not.
            val walletsRepository = (second as WalletsRepositoryProvider).get() as WalletsRepository
            DetectedBalancesUseCase(gateway, walletsRepository)
        }
        else -> {
            val buyGateway = first.get() as BuyGateway
            // In this branch, second must be a Factory, not just a Provider, or the cast fails.
            val requestFactory = (second as Factory<*>).get() as RequestFactory
            BuyGatewaysHolder(buyGateway, requestFactory)
        }
    }
}
