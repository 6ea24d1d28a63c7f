/*
 * Dagger factory that builds a new object on each get(), choosing it by index and casting the one
 * provider's value to the type that object needs.
 */
package buy.repository

import dagger.internal.Factory
import resources.ResourcesRepository
import app.bravivik.EmptyModelA
import app.bravivik.EmptyModelB
import fee.format.FiatFeeFormatter
import app.mapping.OptionalModuleUtils
import app.wallet.sync.SendUseCase
import api.ChangellyApi
import send.SendService

class RepositoryFactory(
    val provider: Factory<*>,
    val index: Int,
) : Factory<Any> {
    override fun get(): Any {
        // Index 0 also creates fresh mappers, and any index other than 0 or 1, including a
        // negative one, yields SendUseCase.
        return when (index) {
            0 ->
                JalvenoExchangeRepository(
                    provider.get() as ChangellyApi,
                    OptionalModuleUtils(),
                    EmptyModelB(),
                    EmptyModelA(),
                )
            1 -> FiatFeeFormatter(provider.get() as ResourcesRepository)
            else -> SendUseCase(provider.get() as SendService)
        }
    }
}
