package factories

import actions.ExchangeViewModel
import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import app.api3.ProfileRepository
import app.domain.interactors.PendingState
import common.Optional
import javax.inject.Provider
import prefs.PreferencesFactory
import remote.RemoteDataSource
import repositories.RepositoryFactory
import resources.ResourcesRepository
import tx.Closeables

/**
 * The first commit builds this factory in two graphs, each with its own arguments; a new value on every get:
 * - the buy screen's model (actions.BuyFragment.pm), as actions.ResourceSupplier's injector builds it: offers and orders
 *   through the session's buy backend, the root's texts, the account's wallets and the screen's preset ([module] is the
 *   graph's stateless module);
 * - the price alert editor's alert state (app.rx4.ScreenStateProvider's repoProvider): the alerts' gateway, the asset and
 *   the alert, if any.
 */
class ServiceFactory private constructor(private val make: () -> Any) : Factory<Any> {

    constructor(
        module: Any,
        remote: Provider<RemoteDataSource>,
        preferences: PreferencesFactory,
        repository: RepositoryFactory,
        resources: ProviderAdapter,
    ) : this({
        ExchangeViewModel(remote.get().gateway(), resources.get() as ResourcesRepository, repository.get(), preferences.get())
    })

    @Suppress("UNCHECKED_CAST")
    constructor(
        module: Closeables,
        gateway: Provider<out ProfileRepository>,
        asset: Provider<*>,
        alert: Provider<*>,
    ) : this({
        PendingState(gateway.get(), alert.get() as Optional<PriceAlertItemEntity>, asset.get() as PriceAlertCryptoEntity)
    })

    override fun get(): Any = make()
}
