package app.buy.data

import app.buy.model.AvailableProvider
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.ProviderState
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import state.ContentResult

/**
 * The buy order being filled in (app.buy.providers' models): the fiat, amount, country, asset and
 * provider picked, the providers that offer it, and the order sent from it.
 */
interface OrderRepository {
    /** The buy service's data behind the form. */
    val dataSource: OrderDataSource

    /** The provider picked for the order; empty while none is. */
    val selectedProvider: BehaviorRelay<Optional<ProviderSelectorDataModel>>

    /** The payment method picked for the order; empty while none is chosen (the provider picker's automatic choice, app.util2.ActionHandler kind 14). */
    val stateSubject: BehaviorRelay<Optional<app.exchange.ui2.PaymentMethodSelectorDataModel>>

    /** The providers that sell [asset]; empty when none does. */
    fun assetParams(asset: Any): Single<Optional<List<AvailableProvider>>>

    /** The picked provider, as the buy quote step (exchange.provider.WalletSelectionStep) takes it with the form's choices. */
    val assetParams: Observable<Optional<ProviderSelectorDataModel>> get() = selectedProvider

    fun selectFiat(fiat: Any)

    fun enterAmount(amount: Any)

    fun enterCountry(country: Any)

    fun selectCountry(country: Any)

    fun selectProvider(provider: Any)

    fun selectAssetAction(asset: Any)

    /** Picks [provider] for the order. */
    fun provide(provider: ProviderSelectorDataModel)

    /** [provide] under the name the provider picker's selection step calls (app.navigation.ActionHandler kind 15). */
    fun update(provider: ProviderSelectorDataModel) = provide(provider)

    /** The form as filled in so far, on each change. */
    fun form(): Observable<Any>

    /** The order the form, the providers and the screen's state make. */
    fun formState(providers: Optional<List<AvailableProvider>>, form: Any, state: ProviderState): Any

    /** Takes the order [formState] makes (on each change of the form); the screen's confirm sends it (BuyOrderRepository). */
    fun submitOrder(order: Any)
}

/** The buy service's data behind the order form. */
interface OrderDataSource {
    /** The providers, loaded again with [reset] (the earlier ones are then dropped). */
    fun loadProviders(reset: Boolean): Observable<ContentResult<List<AvailableProvider>>>

    /** The fiat currencies' changes. */
    fun currencyChanges(): Observable<Any>

    /** The countries the buy service serves, on each change. */
    fun countryChanges(): Observable<Any>

    /** The asset to buy, on each change. */
    fun assetChanges(): Observable<Any>
}

/**
 * The order form's choices as the form's model reads them (fiatStream, amountStream, countryStream: the buy quote step,
 * exchange.provider.WalletSelectionStep): the streams the form's picks are kept in.
 */
typealias AssetRepository = quote.SelectionStreams.Model
