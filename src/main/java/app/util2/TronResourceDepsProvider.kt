/*
 * Dagger factory that pairs the TRON gateway with the resources repository into one dependency
 * holder for the transaction lookup.
 */
package app.util2

import app.transactions2.TronGateway
import app.tron.TronResourceDeps
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** Dagger factory of the TRON transaction lookup's dependencies (app.wallet.balance.TransactionUseCasesFactory reads it). */
class TronResourceDepsProvider(
    private val tronGatewayProvider: Provider<TronGateway>,
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
) : Factory<TronResourceDeps> {
    /**
     * Each get asks both providers again and builds a new holder.
     */
    override fun get(): TronResourceDeps = TronResourceDeps(tronGatewayProvider.get(), resourcesRepositoryProvider.get())
}
