/*
 * Implements four object factories in one BindingSupplier, with order choosing what get() builds.
 * Each constructor fixes order and decides what source and dependency hold. Order 0 builds a
 * WalletApiUseCase, 1 creates an ApiService, 2 builds a ListStore, and any other value builds an
 * EthSwapQuoteProvider. Only the first constructor lets the caller choose order 0 or the last
 * branch.
 */
package app.erc20.send

import assetbindings.AssetsBindings
import assets.AssetsRepository
import app.jalveno.fee.SwapProviders as SwapBindings
import app.transaction3.WalletDao
import exchange.SwapRepository
import factories.BindingSupplier
import http.ServiceFactory
import inject.InstanceSupplier
import modules.ExchangeModule
import network.NetworkModule
import providers.FeeCalculatorProvider
import repositories.ApiRepository
import services.ApiService
import swap.EthSwapQuoteProvider
import swap.FeeCalculator
import swap.FeeSource
import swap.ListStore

class DependencyProvider : BindingSupplier {
    /**
     * Any value other than 0, 1 or 2 falls through to the EthSwapQuoteProvider branch.
     */
    @JvmField val order: Int
    @JvmField val source: InstanceSupplier
    /**
     * Typed Any because it holds a BindingSupplier, a NetworkModule or a FeeSourceProvider
     * depending on the constructor, and get() casts it separately in each branch.
     */
    @JvmField val dependency: Any

    constructor(source: InstanceSupplier, dependency: BindingSupplier, order: Int) {
        this.order = order
        this.source = source
        this.dependency = dependency
    }

    /**
     * The module is stored, but the order-1 branch reads only source.
     */
    constructor(module: NetworkModule, retrofitSource: InstanceSupplier) {
        order = 1
        dependency = module
        source = retrofitSource
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(
        module: ExchangeModule,
        swapRepositoryProvider: SwapBindings.SwapRepositoryProvider,
        feeSourceProvider: SwapBindings.FeeSourceProvider
    ) {
        // module is ignored, and the two providers become source and dependency for the ListStore
        // branch.
        order = 2
        source = swapRepositoryProvider
        dependency = feeSourceProvider
    }

    /**
     * Nothing is cached: every call queries the suppliers again and constructs a new object.
     */
    override fun get(): Any {
        return when(order) {
            0 -> {
                val apiRepository = source.get() as ApiRepository
                val walletDao = (dependency as BindingSupplier).get() as WalletDao

                WalletApiUseCase(apiRepository, walletDao)
            }

            1 -> {
                val retrofit = source.get() as ServiceFactory
                retrofit.create(ApiService::class.java)
            }
            2 -> {
                val swapRepository = (source as SwapBindings.SwapRepositoryProvider).get() as SwapRepository
                val feeSource = (dependency as SwapBindings.FeeSourceProvider).get() as FeeSource

                ListStore(swapRepository, feeSource)
            }
            else -> {
                // For example, order 3 lands here, so source must be a FeeCalculatorProvider and
                // dependency an AssetsRepositoryProvider, or the casts throw ClassCastException.
                val feeCalculator = (source as FeeCalculatorProvider).get() as FeeCalculator
                val assetsRepository = (dependency as AssetsBindings.AssetsRepositoryProvider).get() as AssetsRepository

                EthSwapQuoteProvider(feeCalculator, assetsRepository)
            }
        }
    }
}
