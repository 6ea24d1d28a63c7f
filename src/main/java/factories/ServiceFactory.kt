package factories

import actions.ExchangeViewModel
import javax.inject.Provider
import prefs.PreferencesFactory
import remote.RemoteDataSource
import repositories.RepositoryFactory
import resources.ResourcesRepository

/**
 * The buy screen's model (actions.BuyFragment.pm), as actions.ResourceSupplier's injector builds it: offers and orders
 * through the session's buy backend, the root's texts, the account's wallets and the screen's preset. [module] is the
 * graph's stateless module; a new model on every get.
 */
class ServiceFactory(
    private val module: Any,
    private val remote: Provider<RemoteDataSource>,
    private val preferences: PreferencesFactory,
    private val repository: RepositoryFactory,
    private val resources: ProviderAdapter,
) : Provider<Any> {
    override fun get(): Any = ExchangeViewModel(
        remote.get().gateway(), resources.get() as ResourcesRepository, repository.get(), preferences.get()
    )
}
