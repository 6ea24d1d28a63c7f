/*
 * Groups RxJava callbacks for wallet screens and flows in one class, so each call site passes its
 * owner and a number. The one-argument apply and accept switch on kind and cast source to the
 * owner that number expects. They then either return a value or stream (a receipt lookup, a
 * matching wallet, a timer, a save-then-reload) or push the input into the owner's relays and
 * subjects. The five- and six-argument apply ignore kind: the first builds asset lists for each
 * asset group, the second builds analytics user properties. A source or input of the wrong type
 * fails with ClassCastException at the cast.
 */
package app.wallet.ripple

import app.addresses.imports.AddressImportPresenter
import app.mapping2.AddressList
import app.addresses.store.ReloadAddressesAction
import app.addresses.store.SaveAddressesAction
import app.addresses.sync.AddressSyncUseCase
import app.alerts2.Period
import app.analytics.UserPropertiesProvider
import app.analytics2.AnalyticsProperty
import app.asset4.Asset
import app.asset2.AssetsViewModel
import app.state2.SelectedAssetModel as AssetWalletProvider
import app.backup.BackupStatus
import app.balance.GetBalancePresenter
import app.jalveno.AssetPredicate
import app.jalveno.SwapViewModel
import app.common.ChartConfigHolder
import app.common.FeeResult
import app.currency.FiatCurrency
import app.exchange.details.ExchangeDetailsPresenter
import app.exchange.model.ExchangeModel
import app.flows.AddressListMapper
import app.flows.StateConsumer
import app.payment.WalletTransferPresenter
import app.pin.PinUnlocker
import app.pin.timer.UnlockTimerMapper
import app.prices.CurrencyPrice
import app.prices.Price
import app.transfer.TxReceipt
import app.relays.asObservable
import app.relays.emit
import app.rx.disposeSafely
import app.selection.SelectableItem
import app.sim.SimPresenter
import app.di11.StatisticsPresenter
import app.rx.ObservableUtil.combine
import app.utils.anyMatch
import app.bundle.applyObservableSchedulers as applySchedulers
import app.bundle.isZero
import app.bundle.orFalse
import app.bundle.formatTrimmed
import app.math.sumOfDecimal
import app.bundle.parseDecimalOrZeroNullable
import app.wallet.balance.WalletBalanceAggregator as WalletListInteractor
import app.wallet.details.WalletDetailsViewModel
import app.wallet.details.WalletErrorHandler
import app.wallet.details.WalletStateMapper
import transactions.BaseTransaction2 as WalletRecord
import app.wallets.AssetGroup
import app.wallet10.Wallet
import app.wallets.groups.WalletAssets
import app.wallets.selectors.BalanceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

// One class serving several unrelated callbacks; `kind` selects which one runs and `source` is its captured owner.
class WalletStateCombiner(private val source: Any?, private val kind: Int) :
    Function<Any, Any>,
    Consumer<Any>,
    Function5<Any, Any, Any, Any, Any, Any>,
    Function6<Any, Any, Any, Any, Any, Any, Any> {

    /**
     * Builds four asset lists for each group in source from the assets, exchangeable assets,
     * buyable assets, wallets and detected-balance result, taken in that argument order; kind is
     * not read.
     */
    override fun apply(a1: Any, a2: Any, a3: Any, a4: Any, a5: Any): Any {
        val assets = a1 as List<Asset>
        val exchangeAssets = a2 as List<Asset>
        val buyAssets = a3 as List<Asset>
        val wallets = a4 as List<Wallet>
        val detectedBalance = a5 as FeeResult
        // associateBy keys the map by group.key, so when two groups share a key, the later group's
        // lists are the ones kept.
        return (source as ArrayList<AssetGroup>).associateBy({ it.key }) { group ->
            val visibleAssets = ArrayList<Asset>()
            val allAssets = ArrayList<Asset>()
            val visibleExchangeAssets = ArrayList<Asset>()
            val buyableAssets = ArrayList<Asset>()
            // Walks the assets in their given order, so every list keeps that order, and skips
            // assets whose identifier is not among the group's currencies.
            for (asset in assets) {
                if (group.currencies.contains(asset.identifier)) {
                    // Each lookup scans the whole list for every asset, so the cost grows with the
                    // number of assets times the list size.
                    val isExchangeable = exchangeAssets.find { it.identifier == asset.identifier } != null
                    val isBuyable = buyAssets.find { it.identifier == asset.identifier } != null
                    val wallet = wallets.find { it.assetId == asset.identifier }
                    // A missing wallet counts as zero; otherwise the balance is parsed back from
                    // its formatTrimmed(0, 7) text, and that parsed value decides whether the
                    // asset is empty.
                    val balance = wallet?.let { parseDecimalOrZeroNullable(it.balance.formatTrimmed(0, 7)) } ?: BigDecimal.ZERO
                    val isEmpty = balance.isZero()
                    val isDetected = (detectedBalance.data as List<*>?)?.anyMatch(AssetPredicate(asset, 5)).orFalse()
                    allAssets.add(asset)
                    // An asset counts as buyable whatever its balance, unlike the visible lists,
                    // which depend on balance.
                    if (isBuyable) {
                        buyableAssets.add(asset)
                    }
                    // For example, a zero-balance, undetected but buyable asset lands only in
                    // allAssets and buyableAssets; with a non-zero balance and exchangeable, it
                    // also lands in visibleAssets and visibleExchangeAssets, so
                    // visibleExchangeAssets is always a subset of visibleAssets.
                    if (!isEmpty || isDetected) {
                        visibleAssets.add(asset)
                        if (isExchangeable) {
                            visibleExchangeAssets.add(asset)
                        }
                    }
                }
            }
            WalletAssets(visibleAssets, allAssets, visibleExchangeAssets, buyableAssets)
        }
    }

    /**
     * Consumes a value by kind; any kind not matched below, including 0, falls through to the
     * wallet-details branch, which expects a Wallet.
     */
    override fun accept(o: Any) {
        when (kind) {
            // Ignores the emitted value and disposes the swap model's subscription.
            1 -> {
                (source as SwapViewModel).subscription.disposeSafely()
            }
            3 -> {
                val period = o as Period
                AssetsViewModel.PeriodChangeConsumer(source as AssetsViewModel).accept(period)
            }
            6 -> {
                // The floating details' confirm: the order is made from the loaded quote (app.media.LoadingViewFactory kind 1,
                // whose result step app.payment.TransferResultConsumer ends in the screen's commands), and the click is logged.
                app.media.LoadingViewFactory(source, 1).invoke()
                (source as WalletTransferPresenter).interactor.run()
            }
            13 -> {
                val chartData = o as ChartConfigHolder
                (source as StatisticsPresenter).chartDataSubject.accept(chartData)
            }
            14 -> {
                val searchQuery = o as String
                val balanceService = (source as GetBalancePresenter).balanceService
                balanceService.searchQueries.accept(searchQuery)
            }
            else -> {
                // Subscribes the details screen to the wallet, its state and the address relay,
                // then announces the wallet by name.
                val wallet = o as Wallet
                val viewModel = source as WalletDetailsViewModel
                val walletUpdates = viewModel.walletRepository.observe(wallet).toObservable()
                // Starts with an empty string because combineLatest emits nothing until every
                // source has emitted once; without it, the state would wait for the first address.
                val addressUpdates = viewModel.addressStore.addressRelay.asObservable().startWith(Single.just(""))
                val stateMapper = WalletStateMapper(wallet, viewModel)
                val combined = Observable.combineLatest(walletUpdates, viewModel.stateUpdates, addressUpdates, stateMapper)
                val scheduled = combined.applySchedulers()
                // Errors go to WalletErrorHandler; the completion and subscription callbacks do
                // nothing.
                val observer = LambdaObserver(StateConsumer(viewModel, 15), WalletErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                scheduled.subscribe(observer)
                // Adding the observer to the view model's disposables ties the subscription's
                // lifetime to that collection.
                viewModel.disposables.add(observer)
                // The message template takes the wallet name as its only format argument.
                val template = viewModel.context.getString(2131952863)
                val message = String.format(template, wallet.name)
                viewModel.messages.emit(message)
            }
        }
    }

    /**
     * Maps one value by kind; any kind not matched below falls through to the address-sync branch,
     * which expects an AddressList.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val receipt = o as TxReceipt
                val useCase = source as DeleteRippleAccountUseCase
                // Broadcasts the receipt's raw transaction inside rxSingle, then attaches the
                // returned hash to a copy of the receipt wrapped in Optional.
                rxSingle { DeleteRippleAccountLookupStep(useCase, receipt)() }.map(ReceiptLookupMapper(receipt))
            }
            2 -> {
                val wallets = o as List<Wallet>
                // first throws NoSuchElementException when no wallet has the selected asset's
                // identifier.
                wallets.first { it.assetId == (source as AssetWalletProvider).asset.identifier }
            }
            5 -> {
                val selected = o as List<SelectableItem>
                var items = source as List<SelectableItem>?
                if (selected.isNotEmpty()) {
                    items = items!!.map { item ->
                        val match = selected.find { it.id == item.id }
                        item.withSelected(match?.selected ?: false)
                    }
                }
                items!!
            }
            7 -> {
                val unlockingState = (source as SimPresenter).unlockingState
                combine(unlockingState, unlockingState).firstOrError()
            }
            8 -> {
                val unlockingTime = o as Long
                // interval first fires only after one second, so startWith(0) adds an immediate
                // tick; each tick count then goes to UnlockTimerMapper along with the unlocking
                // time.
                val ticks = Observable.interval(1L, TimeUnit.SECONDS).startWith(Observable.just(0L))
                val unlocker = source as PinUnlocker
                ticks.map(UnlockTimerMapper(2, unlockingTime, unlocker))
            }
            10 -> {
                val list = o as List<*>
                val addressStore = (source as AddressImportPresenter).addressStore
                // The save runs when the Completable is subscribed, and the reload runs only after
                // the save completes without error.
                Completable.fromAction(SaveAddressesAction(addressStore, list)).andThen(ReloadAddressesAction(addressStore))
            }
            11 -> {
                val price = o as Price
                // source must be a non-null currency; the price is paired with it unchanged.
                val currency = source as FiatCurrency?
                CurrencyPrice(currency!!, price)
            }
            12 -> {
                // Loads the rate with the direction's target as the first argument and its source
                // as the second.
                val model = o as ExchangeModel
                (source as ExchangeDetailsPresenter<*>).rateLoader.load(model.direction().to, model.direction().from)
            }
            15 -> {
                val records = o as List<WalletRecord>
                // Converts each record with the interactor's wallet mapper and keeps the list
                // order.
                records.map { (source as WalletListInteractor).walletMapper.map(it) }
            }
            else -> {
                val addresses = o as AddressList
                // getAll runs when apply is called, not when the returned Single is subscribed, so
                // the mapping uses the addresses stored at call time.
                val storedAddresses = (source as AddressSyncUseCase).addressDao.getAll()
                Single.just(storedAddresses).map(AddressListMapper(addresses, 10))
            }
        }
    }

    /**
     * Builds analytics user properties; a1 is not read and kind is not read.
     */
    override fun apply(a1: Any, a2: Any, a3: Any, a4: Any, a5: Any, a6: Any): Any {
        val userId = a2 as String
        val transactionNotificationsEnabled = a3 as Boolean
        val allWallets = a4 as List<*>
        val backupStatus = a5 as BackupStatus
        val balanceVisibility = a6 as Boolean
        val visibility = if (balanceVisibility) "visible" else "hidden"
        // hasBalance is false only when the summed BalanceSelector(1) values equal zero.
        val hasBalance = !allWallets.sumOfDecimal(BalanceSelector(1)).isZero()
        val provider = source as UserPropertiesProvider
        // The wallet count is the size of the full list, whether or not any wallet holds a
        // balance.
        return AnalyticsProperty(
            userId,
            provider.deviceId(),
            provider.appVersion(),
            transactionNotificationsEnabled,
            allWallets.size,
            backupStatus.isBackedUp,
            visibility,
            hasBalance,
        )
    }
}
