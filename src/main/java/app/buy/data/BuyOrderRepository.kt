package app.buy.data

import app.buy.BuyGateway
import app.buy.model.AvailableCountries
import app.buy.model.AvailableFiat
import app.buy.model.AvailableProvider
import app.buy.model.CreateOrder
import app.buy.model.CreateOrderTx
import app.buy.model.FetchProviders
import app.buy.model.OfferStatus
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.ProviderState
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import quote.SelectionStreams
import state.ContentResult
import wallets.WalletsRepository

/**
 * The buy order of the providers screen (app.buy.providers.OrderFormViewModel) over the buy service: the form's choices
 * are the buy flow's ([choices]), the providers are the service's offers for them, and the order is made
 * with the picked provider and sent to the address of the asset's wallet, as the buy form makes it (actions.ExchangeViewModel).
 * The screen's inputs come by type: a picked row is a provider (ProvidersFragment's ProviderSelectedAction, through
 * selectFiat), the confirm click a Unit (through enterAmount); the terms link's URL picks nothing.
 */
class BuyOrderRepository(
    /**
     * The form's choices: fiat, amount, country with its state, and asset, each empty until chosen; the buy flow's own
     * (the model of its SelectionStreams, app.auth3.AuthComponent.getSessionProvider), which the buy screen fills in.
     */
    val choices: SelectionStreams.Model,
    private val gateway: BuyGateway,
    private val walletsRepository: WalletsRepository,
    /** A made order goes on here (its payment page is to be opened), a failure to [onOrderFailed]. */
    private val onOrderCreated: (CreateOrderTx) -> Unit,
    private val onOrderFailed: (Throwable) -> Unit,
) : OrderRepository {

    /** The form as [form] gives it. */
    data class Form(val fiat: AvailableFiat?, val amount: String?, val country: CountrySelectorDataModel?, val asset: AssetSelectorDataModel?)

    override val selectedProvider: BehaviorRelay<Optional<ProviderSelectorDataModel>> = BehaviorRelay.createDefault(Optional(null))
    override val stateSubject: BehaviorRelay<Optional<PaymentMethodSelectorDataModel>> = BehaviorRelay.createDefault(Optional(null))

    /** The offer and form the confirm orders (the last [submitOrder]); none while no offer of the picked provider can be taken. */
    private var pending: Pair<AvailableProvider, Form>? = null
    private val orders = CompositeDisposable()

    override val dataSource: OrderDataSource = object : OrderDataSource {
        override fun loadProviders(reset: Boolean): Observable<ContentResult<List<AvailableProvider>>> = Observable.defer {
            val form = current()
            val fiat = form.fiat
            val asset = form.asset?.asset
            val country = form.country
            val amount = form.amount
            if (fiat == null || asset == null || country == null || amount.isNullOrBlank()) Observable.empty()
            else gateway.fetchProviders(FetchProviders(fiat.code, asset.identifier, amount, country.country.code, country.state?.code), reset)
                .map { ContentResult(it.value, it.error, it.isLoading) }
        }

        override fun currencyChanges(): Observable<Any> = choices.fiatStream().map { it }
        override fun countryChanges(): Observable<Any> = choices.countryStream().map { it }
        override fun assetChanges(): Observable<Any> = choices.observe().filter { it.value != null }.map { it.value!!.asset }
    }

    override fun assetParams(asset: Any): Single<Optional<List<AvailableProvider>>> =
        dataSource.loadProviders(false).filter { !it.isLoading }.first(ContentResult())
            .map { result -> Optional(result.data?.filter { it.toAsset.identifier == (asset as app.asset4.Asset).identifier }?.ifEmpty { null }) }

    override fun selectFiat(fiat: Any) = when (fiat) {
        is ProviderSelectorDataModel -> provide(fiat)
        else -> choices.fiatSubject.accept(Optional(fiat as AvailableFiat))
    }

    override fun enterAmount(amount: Any) = when (amount) {
        is String -> choices.amountSubject.accept(Optional(amount))
        else -> confirm()
    }

    override fun enterCountry(country: Any) =
        choices.countrySubject.accept(Optional(CountrySelectorDataModel(country as AvailableCountries.Country, null)))

    override fun selectCountry(country: Any) = choices.countrySubject.accept(Optional(country as CountrySelectorDataModel))

    override fun selectProvider(provider: Any) {
        if (provider is ProviderSelectorDataModel) provide(provider)
    }

    override fun selectAssetAction(asset: Any) = choices.assetSubject.accept(Optional(asset as AssetSelectorDataModel))

    override fun provide(provider: ProviderSelectorDataModel) = selectedProvider.accept(Optional(provider))

    override fun form(): Observable<Any> =
        Observable.combineLatest(choices.fiatStream(), choices.amountStream(), choices.countryStream(), choices.observe()) { fiat, amount, country, asset ->
            Form(fiat.value, amount.value, country.value, asset.value)
        }

    /** The picked provider's offer among [providers] when it can be taken and the providers are loaded, with the form. */
    override fun formState(providers: Optional<List<AvailableProvider>>, form: Any, state: ProviderState): Any {
        val picked = selectedProvider.value?.value?.provider
        val offer = providers.value?.firstOrNull { it.provider == picked && it.status == OfferStatus.SUCCESS }
        return Optional(if (state == ProviderState.ProviderStateLoaded && offer != null) offer to form as Form else null)
    }

    /** Keeps the order the form makes now ([formState], on each change); the confirm sends it. */
    @Suppress("UNCHECKED_CAST")
    override fun submitOrder(order: Any) {
        pending = (order as Optional<Pair<AvailableProvider, Form>>).value
    }

    /** The confirm: the pending offer is ordered to the first wallet of its asset; nothing while none is pending. */
    private fun confirm() {
        val (offer, form) = pending ?: return
        val country = form.country ?: return
        val amount = form.amount ?: return
        orders.add(walletsRepository.observeWalletsForAsset(offer.toAsset.identifier).firstOrError()
            .flatMap { wallets -> walletsRepository.getAddress(wallets.first()) }
            .flatMap { address ->
                gateway.createOrder(CreateOrder(offer.provider, offer.fromFiat, offer.toAsset.identifier, amount, country.country.code, country.state?.code, address))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onOrderCreated, onOrderFailed))
    }

    private fun current() = Form(choices.fiatSubject.value?.value, choices.amountSubject.value?.value, choices.countrySubject.value?.value, choices.assetSubject.value?.value)
}
