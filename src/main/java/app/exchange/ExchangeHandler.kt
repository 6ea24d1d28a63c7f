/*
 * Acts as a single RxJava callback, usable as a one-, two- or six-argument function and as a
 * consumer, for many screens, with the constructor's kind number choosing which branch runs and
 * target cast to that branch's screen or store type. Each apply and accept overload dispatches on
 * kind with a when, and the six-argument apply ignores kind and always builds ProcessingData. The
 * analytics helpers at the end track exchange events through an ExchangeAnalyticsTracker target.
 * Nothing checks kind and target together, so a target of the wrong type for its kind fails with
 * ClassCastException only when the callback first runs.
 */
package app.exchange

import app.alerts.model.TransactionItem
import app.alerts2.DefaultAnalyticEvent
import android.util.Log
import api.CurrencyRateEntity
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import jalveno.JalvenoProcessingPM
import jalveno.ProcessingData
import charts.ChartItem
import app.coin.CoinUtils
import common.FeeState
import common.LoadState
import common.Optional
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty as EmptyCompletable
import converters.TransactionConverter
import currency.FiatCurrency
import details.DetailedWalletModel
import details.ErrorLogger
import disposal.Disposables
import events.ExchangeAnalyticsTracker
import events.ResultDispatcher
import app.fee4.FeeDetails
import flows.SwapFunctions
import io.reactivex.rxjava3.functions.Function as MapFunction
import io.reactivex.rxjava3.functions.BiFunction as PairFunction
import io.reactivex.rxjava3.functions.Function6 as SixArgFunction
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import history.TransactionHistoryInteractor
import inputs.SwapInputsCombiner
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.core.Single as v_2
import market.MarketEntity
import app.media.ImageUrls
import network.NetworkChainCoreViewModel
import offer.ExchangeOfferPM
import offers.ExchangeOfferEntity
import operators.ChainedObservable
import params.AnalyticsParams
import app.wallet.sync.FiatRatesStore
import app.bundle.ReactiveOps
import app.rx.ObservableUtil as RelaySources
import results.ResultFunctions
import app.rx.ObservableUtil as RelayObservables
import search.AssetSearchPM
import search.IdentifierMapper
import app.factory.WalletStateManager as SubscriptionHolder
import settings.ExchangeSettingsPM
import io.reactivex.rxjava3.internal.operators.single.SingleMap as ChainedSingle
import sources.ObservableWrapper
import disposable.EventItem as Subscription
import app.exchange.ui.SendViewModel as SwapPM
import app.rx4.BalanceMapper
import trade.ExchangePM
import transactions.TransactionDto
import io.reactivex.rxjava3.internal.operators.single.SingleJust as JustSource
import app.wallet10.LinkedUnifyingModel
import app.wallet10.Wallet
import wallets.SettingsViewModel2
import actions.WalletActions
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects which screen logic runs on [target].
 */
class ExchangeHandler(val target: Any?, val kind: Int) :
    MapFunction<Any, Any>, PairFunction<Any, Any, Any>, ValueConsumer<Any>,
    SixArgFunction<Any, Any, Any, Any, Any, Any, Any> {

    /**
     * Kind 1 wraps the analytics tracker, and logExchangeClick and logTransactionCreated cast
     * target to ExchangeAnalyticsTracker, so only handlers built this way can call them.
     */
    constructor(analytics: ExchangeAnalyticsTracker) : this(analytics, 1)

    /**
     * Kind 14: each asset detail state loaded is pushed into the store's state.
     */
    constructor(store: app.domain.interactors.AssetDetailsStore) : this(store, 14)

    /**
     * Kind 2 turns a transaction list plus an asset list into an optional list item. Every other
     * kind merges fiat currency lists and records the selection, which needs a FiatRatesStore
     * target.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            2 -> {
                val txs = t1 as List<TransactionDto>
                val assets = t2 as List<Any?>
                // Only the first DTO is mapped, and an empty list yields an empty Optional instead
                // of throwing.
                val lastTx = txs.firstOrNull()
                if (lastTx != null) {
                    // The mapper may return several items; only the first is kept, and null is
                    // used when it returns none.
                    val transaction = (target as TransactionHistoryInteractor).itemMapper
                        .map(TransactionConverter.toTransaction(lastTx), assets)
                        .firstOrNull() as TransactionItem?
                    Optional(transaction)
                } else {
                    Optional(null)
                }
            }
            else -> {
                // The list is copied so that the USD entry can be appended, but the FiatCurrency
                // objects are the caller's, so the uppercasing below changes them in place.
                val currencies = (t1 as List<FiatCurrency>).toMutableList()
                for (currency in currencies) {
                    // The English locale keeps the uppercased codes independent of the device
                    // locale, so they still compare equal to "USD" and to the selected code.
                    currency.code = currency.code.uppercase(Locale.ENGLISH)
                }
                // Make sure US Dollar is always available as a fallback
                if (currencies.firstOrNull { it.code == "USD" } == null) {
                    currencies.add(
                        FiatCurrency(
                            "US Dollar",
                            "USD",
                            "$",
                            BigDecimal.ONE,
                            ImageUrls(
                                "https://static.wallet.example/fiats/logos/USD.png",
                                "https://static.wallet.example/fiats/logos/USD.png"
                            ),
                            false
                        )
                    )
                }
                // t2 holds the previous selection, and only its first entry flagged isSelected is
                // used.
                val selected = (t2 as List<FiatCurrency>).firstOrNull { it.isSelected }

                // The selection is matched by code. For example, a selected EUR that appears in
                // currencies keeps EUR; if the selection is missing or absent from the list, USD
                // is chosen.
                var selectedInCurrencies =
                    if (selected == null) null else currencies.firstOrNull { it.code == selected.code }
                if (selectedInCurrencies == null) selectedInCurrencies =
                    currencies.firstOrNull { it.code == "USD" }

                // This is non-null whenever reached, since USD was guaranteed above. Marking it
                // changes the object inside the returned list and also saves it through the
                // gateway as a side effect of the mapping.
                if (selectedInCurrencies != null) {
                    selectedInCurrencies.isSelected = true
                    (target as FiatRatesStore).fiatCurrencyGateway.setSelectedFiatCurrency(selectedInCurrencies)
                }

                currencies
            }
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            6 -> {
                // Kind 6 ignores t. combineLatest emits only after both the send and get asset
                // sources have emitted, then passes each pair to SwapInputsCombiner and continues
                // the chain with SwapFunctions kind 14.
                val inputs = (target as SwapPM).inputs
                val sendAssets = RelayObservables.of(inputs.sendAssetRelay, inputs.sendAssetRelay)
                val getAssets = RelayObservables.of(inputs.getAssetRelay, inputs.getAssetRelay)
                val combined = io.reactivex.rxjava3.core.Observable.combineLatest(sendAssets, getAssets, SwapInputsCombiner.INSTANCE)
                ChainedObservable(combined, SwapFunctions(inputs, 14))
            }
            // Kind 9 maps each rate to a chart item, keeping the list order.
            9 -> {
                (t as List<CurrencyRateEntity>).map { ChartItem.fromRate(it) }
            }
            // Kind 10 sets loading to true before anything subscribes. It then combines the wallet
            // relay's first value, observed on the session scheduler, with mapped balances and the
            // exchange mode read at the moment this runs.
            10 -> {
                val exchangePM = target as ExchangePM
                CoinUtils.emit(exchangePM.loading, true)
                val session = exchangePM.session
                val oWallet = CoinUtils.firstValue(session.walletRelay).observeOn(session.schedulerProvider.get()).toObservable()
                val optionalWallet = ObservableWrapper(oWallet)
                val balances = RelaySources.of(exchangePM.balanceRelay, exchangePM.balanceRelay)

                ReactiveOps.combine(
                    optionalWallet,
                    ObservableWrapper(balances).map(BalanceMapper.INSTANCE),
                    JustSource(exchangePM.exchangeMode)
                )
            }
            12 -> {
                val relay = (target as ExchangeSettingsPM).ratesRelay
                ObservableWrapper(RelaySources.of(relay, relay))
            }
            // Kind 13 saves each market's asset ids as a linked model keyed by its first id, then
            // maps the save's result through ResultFunctions with the same state. first() throws
            // if an entity has no ids. With null data the state is returned unchanged in a Single.
            13 -> {
                val result = t as FeeState<*>
                val items = result.data as List<MarketEntity>?
                items?.let {
                    val model = target as SettingsViewModel2
                    val store = model.walletStore
                    val addresses = it.map { entity ->
                        LinkedUnifyingModel(entity.assetIds.first(), entity.assetIds)
                    }
                    ChainedSingle(store.saveAll(addresses), ExchangeCallbacks(model, 13))
                        .map(ResultFunctions(result, 16))
                } ?: v_2.just(result)
            }
            else -> {
                // This is the default kind: t is a search identifier, and each emission of the
                // items relay is mapped with it by IdentifierMapper.
                val identifier = t as String
                val searchPM = target as AssetSearchPM
                val relay = searchPM.itemsRelay
                RelayObservables.of(relay, relay).map(IdentifierMapper(searchPM, identifier))
            }
        }
    }

    /** The analytics tracker this handler was made with, as the approve screen's events read it (app.core.EventHandler kind 0). */
    val tracker: Any? get() = target

    /**
     * The floating swap details' confirm click (app.wallet.ripple.WalletStateCombiner kind 6, beside the order it makes): the
     * root's handler (kind 1, over the exchange analytics) logs the exchange click.
     */
    fun run() = logExchangeClick()

    /**
     * Sends the fixed exchange-click event.
     */
    fun logExchangeClick() {
        (target as ExchangeAnalyticsTracker).analytics.track(DefaultAnalyticEvent("exchange_cex_click_exchange"))
    }

    /**
     * Only kinds 3, 4, 7, 8 and 14 are handled explicitly; any other kind takes the
     * DetailedWalletModel branch.
     */
    override fun accept(t: Any) {
        when (kind) {
            3 -> {
                (target as SubscriptionHolder).subscription = t as Subscription
            }
            4 -> {
                (target as ResultDispatcher).results.accept(t as LoadState<*>)
            }
            7 -> {
                CoinUtils.emit((target as NetworkChainCoreViewModel).state.query, t as String)
            }
            8 -> {
                (target as ExchangeOfferPM).offerRelay.accept(Optional(t as ExchangeOfferEntity))
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (target as app.domain.interactors.AssetDetailsStore).state.accept(t as common.ConfigState<String>)
            }
            else -> {
                // Sets refreshing and disposes any pending reset task so that only one timer is
                // live. WalletActions kind 1 then runs three seconds later, with errors sent to
                // ErrorLogger, and each call within that window restarts the timer.
                val model = target as DetailedWalletModel
                CoinUtils.emit(model.refreshing, true)
                model.resetTask?.let { Disposables.dispose(it) }
                // Reset the state again after a short delay
                model.resetTask = EmptyCompletable.INSTANCE.delay(3L, TimeUnit.SECONDS)
                    .subscribe(WalletActions(model, 1), ErrorLogger)
            }
        }
    }

    /**
     * Every Optional must hold a value of its cast type, or the !! below throws. Only the get
     * asset's inner asset reaches ProcessingData.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any): Any {
        val inputAmount = t1 as Optional<*>
        val sendAsset = t2 as Optional<*>
        val getAsset = t3 as Optional<*>
        val orderData = t4 as Optional<*>
        val networkFee = t5 as Optional<*>
        val fiatSymbol = t6 as String
        Log.i("BASE_JALVENO_PROCESSING_PM", "inputAmount: $inputAmount")
        Log.i("BASE_JALVENO_PROCESSING_PM", "sendAsset: $sendAsset")
        Log.i("BASE_JALVENO_PROCESSING_PM", "getAsset: $getAsset")
        Log.i("BASE_JALVENO_PROCESSING_PM", "orderData: $orderData")
        Log.i("BASE_JALVENO_PROCESSING_PM", "networkFee: $networkFee")

        // A null target throws here before any value is unwrapped.
        val processingPM = (target as JalvenoProcessingPM?)!!
        val amount = inputAmount.value!! as BigDecimal
        val wallet = sendAsset.value!! as Wallet
        val asset = getAsset.value!! as AssetFullEntity
        val order = orderData.value!!
        val fee = networkFee.value!! as FeeDetails
        return ProcessingData(processingPM, amount, wallet, asset.asset, order, fee, fiatSymbol)
    }

    fun logTransactionCreated(
        assetParamsFrom: AnalyticsParams,
        assetParamsTo: AnalyticsParams,
        amountFrom: String,
        amountUsd: String,
        rateType: AssetType,
        hash: String,
        orderId: String,
    ) {
        // The mapping goes by ordinal, not by name: 1 gives "float", 2 gives "fix", and 0 or any
        // other gives an empty string, so reordering AssetType's constants changes the tracked
        // value.
        val rateTypeS = when (rateType.ordinal) {
            1 -> "float"
            2 -> "fix"
            else -> ""
        }

        // linkedMapOf keeps the event parameters in insertion order.
        val map = linkedMapOf(
            "asset_from" to assetParamsFrom.asset,
            "asset_to" to assetParamsTo.asset,

            "chain_from" to assetParamsFrom.chain,
            "chain_to" to assetParamsTo.chain,

            "amount_from" to amountFrom,
            "amount_usd" to amountUsd,
            "rete_type" to rateTypeS,
            "hash" to hash,
            "trans_id" to orderId,
        )
        (target as ExchangeAnalyticsTracker).analytics.track(DefaultAnalyticEvent("exchange_cex_tx_created", map))
    }
}
