/*
 * Bundles many small reactive callbacks into one class. kind selects which branch of accept or the
 * one-argument apply runs, and target is cast to the object that branch works on. The
 * three-argument apply ignores kind and builds the selectable payment-method list from providers,
 * the selected method and the selected country. A mismatched kind and target fails with
 * ClassCastException at the first cast.
 */
package app.core

import app.address.AddressInteractor
import app.mapping2.AddressList
import app.alerts2.DefaultAnalyticEvent as AnalyticsEvent
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import events.ExchangeAnalyticsTracker as AnalyticsTracker
import app.backup.BackupStorageGateway
import app.buy.model.AvailableProvider
import app.exchange.model.PaymentMethod as ProviderPaymentMethod
import app.buy.providers.ProviderSelectViewModel
import app.confirm.ConfirmPm
import io.reactivex.rxjava3.disposables.Disposable as EventItem
import app.events.EventsPm
import app.exchange.data.RatesWatcher
import app.exchange.dex.CombineFunction
import app.exchange.domain.RatesUpdater
import app.exchange.mapper.ProviderComparator as PaymentMethodComparator
import exchange.preview.toItem as toPaymentMethod
import app.exchange.model.RateSymbols
import app.exchange.ui2.CountrySelectorDataModel as CountryItem
import app.exchange.ui2.PaymentMethod
import app.exchange.ui2.SelectableItem
import app.exchange.ui2.PaymentMethodSelectorDataModel as SelectedPaymentMethod
import app.importer.ImportPm
import app.pm.sendValue
import app.pm.updateValue
import app.presentation.post
import app.presentation.trigger
import app.qr.QrPm
import common.Optional as OptionalValue
import app.result.ProvidersResult
import app.scan.ScanPm
import app.send.SendEvent
import app.send.SendPm
import app.text.TextResult
import app.media.ImageUrls as CurrencyPair
import app.wallet.settings.WalletSettings
import app.wallet.sync.WalletSyncInteractor
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

class EventHandler :
    Consumer<Any>,
    Function<Any, Any>,
    Function3<OptionalValue<*>, OptionalValue<*>, OptionalValue<*>, Any> {

    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 2 and stores the gateway that execute works on.
     */
    constructor(backupStorageGateway: BackupStorageGateway) {
        kind = 2
        target = backupStorageGateway
    }

    /**
     * restore runs only after prepare returns, and not at all if prepare throws; the result of
     * restore is returned.
     */
    suspend fun execute(): Any? {
        (target as BackupStorageGateway).prepare()
        return (target as BackupStorageGateway).restore()
    }

    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val params = o as AssetParamsAnalytics
                val analytics = (target as DexApproveViewModel).analytics
                // The event name, together with the asset and chain from the parameters, is sent
                // through the tracker as one analytics event.
                val event = AnalyticsEvent(
                    "exchange_dex_approve_showed",
                    mapOf("asset" to params.asset, "chain" to params.chain)
                )
                (analytics.tracker as AnalyticsTracker).analytics.track(event)
            }
            1 -> {
                val item = o as EventItem
                (target as EventsPm).events.sendValue(item)
            }
            3 -> {
                (target as ConfirmPm).closeCommand.trigger()
            }
            5 -> {
                val pm = target as ImportPm
                pm.resetCommand.trigger()
                pm.clearCommand.trigger()
                // Reset and clear fire first, in that order, and only then is loading set to true.
                pm.loading.updateValue(true)
            }
            7 -> {
                val event = o as SendEvent
                val pm = target as SendPm
                // Success and failure events are delivered with their payload, while retry and
                // progress only fire commands.
                when (event) {
                    is SendEvent.Success -> pm.successEvents.sendValue(event)
                    is SendEvent.Retry -> pm.retryCommand.post()
                    is SendEvent.Progress -> pm.progressCommand.trigger()
                    is SendEvent.Failure -> pm.failureEvents.sendValue(event)
                }
            }
            9 -> {
                val subscription = (target as ScanPm).subscription
                // Disposes only when a subscription exists; the field keeps its reference
                // afterwards.
                if (subscription != null) {
                    subscription.dispose()
                }
            }
            10 -> {
                val rates = o as RateSymbols
                val symbols = rates.symbols()
                val updater: RatesUpdater = target as RatesWatcher
                val interval = 12000L
                // Schedules the symbols from the rate update with a fixed interval of 12000.
                updater.scheduler.schedule(symbols, interval)
            }
            else -> {
                val optional = o as OptionalValue<*>
                // A null text in the optional is ignored, so the scanned text keeps its previous
                // value.
                val text = optional.value as String?
                if (text != null) {
                    (target as QrPm).scannedText.updateValue(TextResult(text))
                }
            }
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            4 -> {
                val addresses = o as AddressList
                val refresh = (target as AddressInteractor).repository.refresh()
                // Single.fromPublisher fails if the refresh publisher completes empty or emits
                // more than one item; the single item is combined with the addresses.
                return io.reactivex.rxjava3.core.Single.fromPublisher(refresh).map(CombineFunction(addresses, 14))
            }
            6 -> {
                val providersResult = o as ProvidersResult
                return (target as ProviderSelectViewModel).countries.map(CombineFunction(providersResult, 17))
            }
            else -> {
                val settings = o as WalletSettings
                val sync = (target as WalletSyncInteractor).repository.sync(settings.wallet.id)
                // firstOrError takes the first sync result for the wallet's id and fails with
                // NoSuchElementException if the stream completes empty.
                return sync.firstOrError()
            }
        }
    }

    override fun apply(
        providers: OptionalValue<*>,
        selectedPaymentMethod: OptionalValue<*>,
        selectedCountry: OptionalValue<*>
    ): Any {
        // Each optional may hold null. No providers yields an empty list, and no country leaves
        // the image pair null.
        val providerList = providers.value as List<*>?
        val paymentMethod = selectedPaymentMethod.value as SelectedPaymentMethod?
        val country = selectedCountry.value as CountryItem?
        val list = ArrayList<SelectableItem>()
        if (providerList != null) {
            val currencyPair = country?.country?.let { CurrencyPair(it.logo, it.logo) }
            // LinkedHashSet drops payment methods repeated across providers while keeping
            // first-seen order. For example, providers [card, bank] and [card, wallet] give [card,
            // bank, wallet] before sorting.
            val methods = LinkedHashSet(
                providerList.flatMap { (it as AvailableProvider).paymentMethods }
            ) as Iterable<ProviderPaymentMethod>
            val mapped = methods.map { it.toPaymentMethod(currencyPair) }
            val sorted = mapped.sortedWith(PaymentMethodComparator()) as Iterable<PaymentMethod>
            list.addAll(sorted.map { method ->
                if (method is PaymentMethod.BANK_TRANSFER) {
                    SelectableItem.ProviderLogosItem(method.image, paymentMethod?.paymentMethod == method)
                } else {
                    SelectableItem.PaymentMethodItem(method, paymentMethod?.paymentMethod == method)
                }
            })
        }
        return list
    }
}
