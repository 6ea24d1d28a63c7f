/*
 * One class builds two unrelated objects. The constructor that was used fixes caseIndex, and get()
 * switches on it to build either a FilterActivityMapper from a resources repository provider or a
 * DetailStore from a swap repository provider and a fee source provider. Both sources are stored
 * as Any? and cast back inside get(), so each branch depends on the matching constructor having
 * stored those exact provider types.
 */
package app.activity.di

import app.di8.Factory
import inject.Provider
import app.jalveno.fee.SwapProviders
import app.mapping.OptionalModuleUtils
import filter.FilterActivityMapper
import swap.FeeSource
import swap.DetailStore
import app.dex.SwapRepository
import resources.ResourcesRepository

// Shared factory: caseIndex selects which object get() builds.
class PresenterFactory : Factory<Any> {

    /**
     * Set once by a constructor: 0 for the mapper path and 1 for the DetailStore path.
     */
    val caseIndex: Int
    val firstSource: Any?
    val secondSource: Any?

    constructor(
            module: OptionalModuleUtils,
            resourcesRepositoryProvider: Provider<ResourcesRepository>) {
        this.caseIndex = 0
        this.firstSource = module
        this.secondSource = resourcesRepositoryProvider
    }

    constructor(
            module: OptionalModuleUtils,
            swapRepositoryProvider: SwapProviders.SwapRepositoryProvider,
            feeSourceProvider: SwapProviders.FeeSourceProvider) {
        this.caseIndex = 1
        this.firstSource = swapRepositoryProvider
        this.secondSource = feeSourceProvider
    }

    override fun get(): Any {
        when (caseIndex) {
            0 -> {
                // Case 0 reads only secondSource and makes a fresh mapper on every call.
                val resourcesRepository = (secondSource as Provider<*>).get() as ResourcesRepository
                return FilterActivityMapper(resourcesRepository)
            }
            else -> {
                // Both providers are read on each call, so every get() yields a new DetailStore.
                val swapRepository = (firstSource as SwapProviders.SwapRepositoryProvider).get() as SwapRepository
                val feeSource = (secondSource as SwapProviders.FeeSourceProvider).get() as FeeSource
                return DetailStore(swapRepository, feeSource)
            }
        }
    }
}
