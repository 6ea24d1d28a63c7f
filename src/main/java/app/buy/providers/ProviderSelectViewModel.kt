/*
 * Backs the provider picker. startObserving loads providers into providersState, forwards the
 * selected fiat and country to the repository, and builds two combined streams. The first formats
 * the providers, the repository's selected provider and the currencies into fiatProviderState for
 * the list. The second asks ProviderSelection for a selection pair and hands it to
 * SelectedProviderUpdater, which fills amountProviderState and may pick a provider. clearProviders
 * empties the repository's selected provider.
 */
package app.buy.providers

import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.buy.data.OrderRepository
import app.buy.model.AvailableProvider
import app.core.Optional
import app.misc.Amounts.optionalRelay
import app.rx.observeValues
import app.state.readState
import app.util2.actionIn
import app.util2.stateIn
import app.list.LoadingItemModel
import me.dmdev.rxpm.state
import app.buy.providers.ProviderSelection as PresetRepository
import exchange.preview.ProviderFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3

class ProviderSelectViewModel(
    val repository: OrderRepository,
    private val params: ProviderFormatter,
    private val providerSource: PresetRepository
) : BasePresenter() {

    /**
     * Held so that a repeated startObserving disposes the earlier load before subscribing a new
     * one.
     */
    private var refreshSubscription: Disposable? = null
    val fiatProviderState = state<List<LoadingItemModel>>()
    /**
     * Filled by SelectedProviderUpdater with the listed provider items.
     */
    val amountProviderState = stateIn()
    val selectedFiat = actionIn(null)
    val selectedCountry = actionIn(null)
    private val providersState = optionalRelay<List<AvailableProvider>>(null)

    /** [providersState] under the name the providers' result step (app.cylevan.DelegatingHandler kind 16) fills it by. */
    val selectionRelay get() = providersState

    /** The countries the providers are offered in (app.core.EventHandler kind 6 pairs them with the loaded providers). */
    val countries: Observable<Any> get() = repository.dataSource.countryChanges()

    override fun startObserving() {
        refreshSubscription?.dispose()
        // Only results carrying data replace providersState; loading and error results are
        // ignored.
        val subscription = repository.dataSource.loadProviders(false)
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe(
                { result ->
                    result.data?.let { providersState.accept(Optional(it)) }
                },
                ProvidersErrorHandler
            )
        refreshSubscription = subscription
        disposables.add(subscription)

        disposables.add(
            selectedFiat.observable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ repository.selectFiat(it) }, SelectionErrorHandler)
        )

        // update list of providers
        val providersListObservable = Observable.combineLatest(
            providersState.readState(),
            repository.selectedProvider.observeValues(),
            repository.dataSource.currencyChanges(),
            Function3 { providers, selected, currencies -> params.format(providers, selected, currencies) }
        )
        // Emits once providers, the selected provider and the currencies all have a value, and
        // again on every change of any of them.
        disposables.add(
            providersListObservable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ fiatProviderState.accept(it) }, ProviderListErrorHandler)
        )

        val selectionObservable = Observable.combineLatest(
            providersState.hide(),
            repository.form(),
            repository.selectedProvider.observeValues(),
            Function3 { providers, form, selected -> providerSource.selection(providers, form, selected) }
        )
        // Each selection pair goes to SelectedProviderUpdater, which may write back to the
        // repository's provider.
        disposables.add(
            selectionObservable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(SelectedProviderUpdater(this), SubscriptionErrorHandler)
        )

        disposables.add(
            selectedCountry.observable
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ repository.selectCountry(it) }, RefreshErrorHandler)
        )
    }

    /**
     * After this, SelectedProviderUpdater picks the first listed provider if the selection stream
     * emits again with a non-empty list.
     */
    fun clearProviders() {
        repository.selectedProvider.accept(Optional(null))
    }


}
