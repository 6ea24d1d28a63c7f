package walletdi

import dagger.internal.Factory
import exchange.CreateExchangeUseCase
import javax.inject.Provider

/** Dagger's factory of the CreateExchangeUseCase binding: hands on the instance its module binds. */
class CreateExchangeUseCaseFactory(private val provider: Provider<CreateExchangeUseCase>) : Factory<CreateExchangeUseCase> {
    override fun get(): CreateExchangeUseCase = provider.get()
}
