/*
 * A factory that builds one of two sync objects, chosen by id. With id 0 it assembles
 * BalanceSyncDependencies from the three providers, and any other id builds a SendUseCase. Each
 * branch reads the same constructor arguments as different types, so the id must match the kinds
 * of providers passed in.
 */
package app.wallet.sync

import app.api3.AccountRepository
import app.config.SendConfig
import app.config.SendConfigProvider
import app.di.Factory
import app.fiat.FiatCurrencyGateway
import app.inject.Provider
import app.meta.ApproveResponseMapper
import app.resources.ResourcesRepository
import app.send.SendRepository
import app.wallet.sync.SendUseCase

open class SyncDependencyProvider(
    val moduleProvider: Any,
    val repositoryProvider: Provider<*>,
    val gatewayProvider: Provider<*>,
    val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            // For id 0, moduleProvider must be a Provider, or the cast throws.
            0 -> {
                val balanceChangeGateway = (moduleProvider as Provider<*>).get() as AccountRepository
                val resourcesRepository = repositoryProvider.get() as ResourcesRepository
                val fiatCurrencyGateway = gatewayProvider.get() as FiatCurrencyGateway
                return BalanceSyncDependencies(balanceChangeGateway, resourcesRepository, fiatCurrencyGateway)
            }
            else -> {
                val sendRepository = (repositoryProvider as Factory<*>).get() as SendRepository
                val sendConfig = (gatewayProvider as SendConfigProvider).get() as SendConfig
                moduleProvider as ApproveResponseMapper
                return SendUseCase(sendRepository, sendConfig)
            }
        }
    }
}
