package app.exchange2

import app.asset4.Asset
import app.exchange3.ExchangeProvider
import app.exchange3.Rate
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import app.domain.interactors.PriceAlertAnalyticsTracker
import io.reactivex.rxjava3.core.Observable

/**
 * The exchange screen's model (ExchangeFragment.exchangePm): the rows it shows ([items]), the pair of assets and the
 * rates offered for it ([exchangeSource]) and the kind of provider chosen ([providerStore]).
 */
class ConverterHost(
    val exchangeSource: ExchangeSource,
    val providerStore: ProviderStore = ProviderStore(),
    val analyticsTracker: PriceAlertAnalyticsTracker? = null,
) {
    val items: BehaviorRelay<List<*>> = BehaviorRelay.createDefault(emptyList<Any>())

    /** The DEX swap's processing rows by state (app.erc20.send.PipelineStep kind 2), as the exchange graph builds them (app.inject.PresenterComponent). */
    val itemsMapper: app.swap.items.ListAdapter by lazy {
        val resources = io.noone.androidwallet.App.appComponent.resourcesRepository
        app.swap.items.ListAdapter(resources, app.swap.items.SwapHeaderMapper(resources))
    }

    /** The DEX confirm step: its owner is the analytics its confirm click is logged to (WalletActionHandler kind 2). */
    val exchangeHandler: ExchangeHandler get() = ExchangeHandler(analyticsTracker)

    class ExchangeHandler(val owner: Any?)

    /** The asset sent, the asset received and the rates offered for the pair, again on each change. */
    interface ExchangeSource {
        fun observeFromAsset(): Observable<Asset>
        fun observeToAsset(): Observable<Asset>
        fun observeRates(): Observable<List<Rate>>
    }

    /** The kind of provider chosen (fixed or floating rate); none until one is. */
    class ProviderStore {
        val selectedProvider: BehaviorRelay<Optional<ExchangeProvider>> = BehaviorRelay.createDefault(Optional(null))
    }
}
