/*
 * One adapter class picks its behaviour by kind, and its target holds the object that each kind
 * works on, cast at every call. As an Rx Function, apply maps a value into a Single, an
 * Observable, a list or a mapped model, depending on kind. As a Consumer, accept handles errors
 * for kind 9 and asset selection for all other kinds. The capacity constructor creates kind 7 with
 * an ArrayList target, and add and addAll work only with that target; any other target makes them
 * throw ClassCastException.
 */
package app.erc20.send

import assetlist.AssetListViewModel
import app.asset4.Asset
import combine.CombiningStep
import common.OptionalValue
import controls.ControlViewModel
import app.exchange2.ConverterHost
import db.DbAsset
import deals.DealsSortParameters
import app.wallet10.Wallet
import app.transaction3.EthereumTxReceipt
import app.exchange3.DexExchangeProcessingModel
import exchange.ExchangeState
import app.assets.rx.ImportPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle
import model.PriceAlert
import app.main.rx.PinController
import pricealerts.PriceAlertViewModel
import app.wallet.credentials.WalletRepository
import rx.ObservableUtil
import rxsingle.SingleUtil
import screens.ScreenViewModel
import steps.ProcessingStep
import steps.TransformStep
import app.wallet.request.ActiveStateFilter
import app.wallet.request.SyncStateCombiner
import walletsync.WalletSyncInteractor

class PipelineStep(
    val target: Any?,
    val kind: Int,
) : Function<Any, Any>, Consumer<Any> {

    // Kind 7: the target is a list buffer that collects single and spread elements.
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity), 7)

    fun add(element: Any?) {
        @Suppress("UNCHECKED_CAST")
        val accumulator = target as ArrayList<Any?>
        accumulator.add(element)
    }

    override fun accept(value: Any) {
        when (kind) {
            9 -> {
                val throwable = value as Throwable
                val viewModel = target as ScreenViewModel
                viewModel.handleError(viewModel.state, throwable, false)
            }
            else -> {
                // Every kind except 9 lands here, so the value must be an Asset or the cast
                // throws.
                val asset = value as Asset
                (target as AssetListViewModel).assetSelection.selectedAssets.onNext(asset)
            }
        }
    }

    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val receipt = value as EthereumTxReceipt
            val dependencies = target as SendDependencies
            // rxSingle runs the suspending send in a coroutine and emits the returned hash, which
            // ReceiptHashMapper wraps, with a copy of the receipt, in Outcome.Success.
            rxSingle {
                dependencies.sendRepository.sendTransaction(receipt)
            }.map(
                ReceiptHashMapper<Any, Any>(receipt),
            )
        }
        1 -> {
            val wallet = value as Wallet
            val interactor = target as WalletSyncInteractor
            // The latest wallet and network states are combined, and 300 ms of quiet is awaited so
            // that bursts collapse into one. The first state that passes ActiveStateFilter is
            // kept, with an error if the streams complete before one does, and ProcessingStep then
            // pairs it with the wallet.
            Observable.combineLatest(
                interactor.walletStates.observe(),
                interactor.networkStates.observe(),
                SyncStateCombiner.INSTANCE,
            ).debounce(
                300L,
                TimeUnit.MILLISECONDS,
            ).map(
                TransformStep(interactor, 1),
            ).filter(
                ActiveStateFilter.INSTANCE,
            ).firstOrError().map(
                ProcessingStep(wallet, 4),
            )
        }
        2 -> {
            val model = value as DexExchangeProcessingModel
            val itemsMapper = (target as ConverterHost).itemsMapper
            val state = model.state
            val quote = model.quote
            // Each state selects its own itemsMapper method, with the quote's source symbol,
            // amount and network; only the failed case also receives the state.
            when (state) {
                is ExchangeState.LoadingState -> itemsMapper.mapLoading(
                    model, quote.source.symbol, quote.amount, quote.source.network,
                )
                is ExchangeState.IdleState -> itemsMapper.mapIdle(
                    model, quote.source.symbol, quote.amount, quote.source.network,
                )
                is ExchangeState.SuccessState -> itemsMapper.mapSuccess(
                    model, quote.source.symbol, quote.amount, quote.source.network,
                )
                is ExchangeState.FailedState -> itemsMapper.mapFailed(
                    state,
                    model,
                    quote.source.symbol,
                    quote.amount,
                    quote.source.network,
                )
            }
        }
        3 -> {
            val assets = value as List<*>
            val entityMapper = (target as WalletRepository).entityMapper
            // Every element must be a DbAsset, and the result keeps the source order.
            assets.map { entityMapper.toDomain(it as DbAsset) }
        }
        4 -> {
            val optional = value as OptionalValue<*>
            // An empty optional passes through unchanged.
            if (optional.hasValue) {
                val parameters = optional.value!! as DealsSortParameters
                val sorting = parameters.sorting.toMutableList()
                val index = (target as Int?)!!
                // target is the index of the sort entry to toggle. For example, index 1 over [A
                // selected, B unselected] gives [A selected, B selected]; an index outside the
                // list throws IndexOutOfBoundsException.
                sorting[index] = sorting[index].copyWithSelection(!sorting[index].isSelected)
                parameters.sorting = sorting
            }
            // The parameters are changed in place, so the same optional is returned.
            optional
        }
        5 -> {
            value as Unit
            val controller = target as PinController
            val pinCode = controller.pinCode
            // The same pin-code stream is given as both zip sources, and only the first result
            // goes on to the pin checker.
            ObservableUtil.zip(pinCode, pinCode)
                .firstOrError()
                .flatMap(ProcessingStep(controller.pinChecker, 8))
        }
        6 -> {
            val allWallets = value as List<*>
            // Only the public keys reach the second repository's sync, and its result is returned
            // as it is.
            val keys = allWallets.map { (it as Wallet).publicKey }
            (target as ImportPresenter).secondRepository.syncWallets(keys)
        }
        8 -> {
            val controlType = value as Pair<*, *>
            val settings = (target as ControlViewModel).settings
            // The settings source is zipped with itself and then mapped together with the
            // control-type pair.
            SingleUtil.zip(
                settings,
                settings,
            ).map(
                ProcessingStep(
                    controlType,
                    14,
                )
            )
        }
        else -> {
            // Kind 7 and every other unlisted kind fall here; an empty optional throws
            // NullPointerException at the !! below.
            val selectedAlert = value as OptionalValue<*>
            val viewModel = target as PriceAlertViewModel
            val alertState = viewModel.alertInteractor.state
            val alertStates = ObservableUtil.zip(
                alertState,
                alertState,
            )
            val settings = viewModel.settings
            val settingsStates = ObservableUtil.zip(
                settings,
                settings,
            )
            val alert = selectedAlert.value!! as PriceAlert
            val rates = viewModel.rateInteractor.ratesRepository.observeRates(alert.fiatCurrency)
            // combineLatest emits only after alert states, settings states and rates have each
            // emitted, then again on every change, with CombiningStep building the result.
            Observable.combineLatest(
                alertStates,
                settingsStates,
                rates.toObservable(),
                CombiningStep(
                    2,
                    viewModel,
                    selectedAlert,
                ),
            )
        }
    }

    fun addAll(other: Any?) {
        other ?: return
        @Suppress("UNCHECKED_CAST")
        val accumulator = target as ArrayList<Any?>
        // A null argument adds nothing. Collection is tested before Iterable, so collections are
        // appended in bulk. An Iterator is drained and cannot be reused, and any other type throws
        // UnsupportedOperationException.
        when (other) {
            is Array<*> -> {
                if (other.isNotEmpty()) {
                    // The buffer grows once for the whole array instead of once per element.
                    accumulator.ensureCapacity(accumulator.size + other.size)
                    other.toCollection(accumulator)
                }
            }
            is Collection<*> -> accumulator.addAll(other)
            is Iterable<*> -> for (el in other) accumulator.add(el)
            is Iterator<*> -> {
                while (other.hasNext()) accumulator.add(other.next())
            }
            else -> throw UnsupportedOperationException(
                "Don't know how to spread ${other::class.java.toString()}"
            )
        }
    }

}
