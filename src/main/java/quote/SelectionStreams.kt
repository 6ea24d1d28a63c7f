package quote

import app.asset4.Asset
import app.buy.BuyGateway
import app.buy.model.AvailableFiat
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.StateSelectorDataModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The buy form's current choices (fiat, amount, country, state) shared by the buy screens, over the
 * buy service [gateway] (app.auth3.AuthFactory makes one from the BuyGateway). The buy-quote step
 * (app.bundle.MultiFunction kind 1) reads [model]'s streams and asks [router] for the chosen asset.
 */
class SelectionStreams(val gateway: BuyGateway) {

    /** [gateway] under the name the buy country list reads it by (app.swap2.LazyFactory's last kind). */
    @JvmField
    val walletSource: BuyGateway = gateway

    /**
     * The chosen values, each empty until chosen (as the order combiners, actions.OfferParamsCombiner, read
     * them, and actions.OfferStateReducer sets them); each stream gives the latest choice to a new subscriber.
     */
    class Model {
        val fiatSubject: BehaviorRelay<Optional<AvailableFiat>> = BehaviorRelay.createDefault(Optional(null))
        val amountSubject: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(Optional(null))
        val countrySubject: BehaviorRelay<Optional<CountrySelectorDataModel>> = BehaviorRelay.createDefault(Optional(null))
        /** The country's state; empty when the country has no states. */
        val stateSubject: BehaviorRelay<Optional<StateSelectorDataModel>> = BehaviorRelay.createDefault(Optional(null))
        /** The asset to buy, with the wallet that holds it. */
        val assetSubject: BehaviorRelay<Optional<AssetSelectorDataModel>> = BehaviorRelay.createDefault(Optional(null))

        fun fiatStream(): Observable<Optional<AvailableFiat>> = fiatSubject
        fun amountStream(): Observable<Optional<String>> = amountSubject
        fun countryStream(): Observable<Optional<CountrySelectorDataModel>> = countrySubject
        fun stateStream(): Observable<Optional<StateSelectorDataModel>> = stateSubject
        /** The chosen asset (the order step waits for it). */
        fun observe(): Observable<Optional<AssetSelectorDataModel>> = assetSubject

        // The amount, fiat and asset under the names the BUY preset step reads them by (app.cylevan.RequestDispatcher kind 6, SwapStatusAdapter's inputs).
        fun isSwapTradable() = amountStream()
        fun hasTicker() = fiatStream()
        fun hasToTicker() = observe()
    }

    /** Reaches the buy service for the chosen asset. */
    inner class Router {
        /**
         * The [asset] once the buy service's data is loaded ([forceReset] loads it again); fails with the
         * load's error.
         */
        fun combineSelections(asset: Asset, forceReset: Boolean): Single<Asset> =
            gateway.getBuyData(forceReset)
                .filter { !it.isLoading }
                .firstOrError()
                .map { result -> result.error?.let { throw it } ?: asset }
    }

    /** The buy service, as the preset's quote step (app.di.bundle.PresetQuoteLoader) asks it for offers. */
    val repository: BuyGateway get() = gateway

    val model = Model()
    val router = Router()

    /** The chosen country ([Model.countrySubject]), as the country list hands it back (app.navigation.ActionDispatcher2 kind 6). */
    val selectedCountry get() = model.countrySubject

    /** The chosen country's state ([Model.stateSubject]), handed back after the country. */
    val selectedState get() = model.stateSubject

    /** The chosen asset with the wallet that holds it (app.wallet.selector.WalletSummaryListModel's summary). */
    fun walletStream(): app.streams.SourceStream<Optional<AssetSelectorDataModel>> = app.streams.SourceStream(model.observe())

    /** The country list's choice is complete (sent after the country and its state). */
    val selectionDone: PublishRelay<Unit> = PublishRelay.create()
}
