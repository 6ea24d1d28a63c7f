/*
 * One factory class serves two products, chosen by factoryId: 0 builds a WalletAddressesController
 * from the two providers' values, and any other value builds a DecodeRawTransactionUseCase. How
 * module, firstProvider and secondProvider are cast depends on the branch, so an id that does not
 * match the wiring fails with ClassCastException.
 */
package app.wallet.factories

import app.di.Factory
import app.di.Provider
import app.domain.interactors.BalanceState
import app.erc20.send.DecodeRawErc20TokenTransactionUseCase
import app.erc20.send.DecodeRawEthTransactionUseCase
import app.erc20.send.EvmDependencyProvider
import app.erc20.send.EvmUseCaseProvider2
import app.factories.DecodeDependenciesFactory
import app.modules.SchedulerProvider
import app.resources.ResourcesRepository
import app.wallet.addresses.WalletAddressesController
import app.wallet.sync.DecodeRawTransactionUseCase
import bitcoin.decode.DecodeDependencies

class ServiceFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val factoryId: Int,
) : Factory<Any> {
    override fun get(): Any {
        return when (factoryId) {
            0 -> {
                // In this branch the providers supply values: firstProvider gives a BalanceState
                // and secondProvider a ResourcesRepository, which reach the controller in reverse
                // order.
                val walletAddressesInteractor = firstProvider.get() as BalanceState
                val resourcesRepository = secondProvider.get() as ResourcesRepository
                // The module only has to be present; its provider method builds the controller directly.
                module as SchedulerProvider
                WalletAddressesController(resourcesRepository, walletAddressesInteractor)
            }
            else -> {
                // Here module and both providers are themselves cast to source types and asked for
                // their products, rather than their results being used directly.
                DecodeRawTransactionUseCase(
                    (module as EvmDependencyProvider).get() as DecodeRawErc20TokenTransactionUseCase,
                    (firstProvider as EvmUseCaseProvider2).get() as DecodeRawEthTransactionUseCase,
                    (secondProvider as DecodeDependenciesFactory).get() as DecodeDependencies
                )
            }
        }
    }
}
