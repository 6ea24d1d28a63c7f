package datadi

import dagger.internal.Factory
import app.api3.AccountRepository
import javax.inject.Provider

/** Dagger's factory of the AccountRepository binding: hands on the instance its module binds. */
class AccountRepositoryFactory(private val provider: Provider<AccountRepository>) : Factory<AccountRepository> {
    override fun get(): AccountRepository = provider.get()
}
