package datadi

import dagger.internal.Factory
import exchange.GetExchangeRateUseCase
import javax.inject.Provider

/** Dagger's factory of the GetExchangeRateUseCase binding: hands on the instance its module binds. */
class GetExchangeRateUseCaseFactory(private val provider: Provider<GetExchangeRateUseCase>) : Factory<GetExchangeRateUseCase> {
    override fun get(): GetExchangeRateUseCase = provider.get()
}
