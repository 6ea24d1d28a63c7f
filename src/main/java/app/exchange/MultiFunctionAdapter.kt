/*
 * Dispatches on the integer type to one small step, and each step casts target and argument to the
 * types it expects. The one-argument apply maps values for types 0, 1, 6, 9, 10 and 12, and falls
 * back to a request mapping. Accept pushes values into relays or triggers presenter actions for
 * types 3, 4, 5, 7, 8 and 11, and falls back to storing prices. The two-argument apply merges two
 * lists whatever the type. A type paired with the wrong target or argument throws
 * ClassCastException.
 */
package app.exchange

import amount.AmountEvent
import amountscreen.AmountSendScreen
import app.ada.AdaTransaction
import dalralix.BuyEvent as BrareNiaType
import dalralix.ShowBrareNiaModel as ShowSelectorModel
import app.payment.api.PayApi
import app.wallet.balance.WalletBalanceAggregator
import app.exchange.jalveno.AssetFullEntity
import coins.CoinSelectorViewModel
import common.FeeState
import common.Optional
import fiat.FiatCurrency
import fiatselection.FiatSelectionModel
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import functions.Consumer
import functions.Function
import input.InputPresenter
import io.noone.androidwallet.ui.settings.limits.LimitsViewModel
import zg.MarketPresenter
import merging.ListMerger
import reloading.ReloadablePresenter
import requests.RequestComponent
import requests.StateMapper
import resetting.ResettablePresenter
import screen.ScreenPresenter
import signals.SignalUtils
import streams.ObservableWrapper

class MultiFunctionAdapter(
    private val target: Any,
    private val type: Int
) : Function<Any, Any>, BiFunctionStep<Any, Any, Any>, Consumer<Any> {

    override fun apply(arg: Any): Any {
        return when (type) {
            0 -> {
                // Type 0 needs a present Optional; it looks up analytics params by the asset's id.
                val asset = (arg as Optional<*>).value!! as AssetFullEntity
                val analyticsProvider = (target as SwapComponent<*>).analyticsProvider
                analyticsProvider.getAssetParamsById(asset.asset.id)
            }
            1 -> (target as PayApi).fetchWalletOrders(arg as String)
            6 -> {
                val text = arg as String
                // Keeps everything up to and including the last space; empty when there is none
                val prefix = text.dropLastWhile { it != ' ' }
                // Example: "send to al" with target "alice" gives "send to alice "; with no space
                // in the text, the result is just the target plus a space.
                prefix + (target as String) + " "
            }
            9 -> {
                val text = arg as String
                (target as InputPresenter).events.text.accept(text)
                // Returns Unit so the step still yields a value after the side effect.
                Unit
            }
            10 -> {
                val selectedFiat = arg as FiatCurrency
                val model = target as FiatSelectionModel
                // Each value of the model's source is mapped by an adapter carrying the selected
                // fiat, and the mapped stream is wrapped.
                ObservableWrapper(model.source.map(FunctionAdapter(selectedFiat, 8)))
            }
            12 -> {
                val txList = arg as List<AdaTransaction>
                val local = target as WalletBalanceAggregator
                // Converts each transaction with the aggregator's mapper, keeping order and count.
                txList.map { local.mapper.map(it) }
            }
            else -> {
                // Every type without its own branch, including 2, treats the argument as a fee
                // state and maps a freshly requested stream through StateMapper.
                val state = arg as FeeState<*>
                val component = target as RequestComponent
                component.requestProvider.invoke().map(StateMapper(state, component))
            }
        }
    }

    override fun apply(a1: Any, a2: Any): Any {
        val entries = a1 as List<*>
        val list = a2 as List<*>
        // Ignores type; both arguments must be lists.
        return (target as ListMerger).merge(entries, list)
    }

    override fun accept(arg: Any) {
        when (type) {
            3 -> {
                val currency = arg as FiatCurrency
                val viewModel = target as LimitsViewModel
                viewModel.selectedLimitSubject.accept(currency)
            }
            4 -> {
                val presenter = target as ScreenPresenter
                // Type 4 ignores its argument and only emits the presenter's trigger.
                SignalUtils.emit(presenter.trigger)
            }
            5 -> {
                val event = arg as AmountEvent
                val component = target as AmountSendScreen
                component.eventRelay.accept(event)
            }
            7 -> {
                val brareNiaType = arg as BrareNiaType
                val viewModel = target as CoinSelectorViewModel
                // Mapping depends on declaration order of BrareNiaType. Adding or reordering
                // constants changes the label, and ordinals beyond 3 throw.
                val string = when (brareNiaType.ordinal) {
                    0 -> viewModel.resources.getString(2131951838)
                    1 -> viewModel.resources.getString(2131951841)
                    2 -> viewModel.resources.getString(2131951840)
                    3 -> viewModel.resources.getString(2131951839)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.selectorEvents.accept(ShowSelectorModel(brareNiaType, string))
            }
            8 -> {
                val presenter = target as ReloadablePresenter
                presenter.reload(true)
            }
            11 -> {
                val presenter = target as ResettablePresenter
                presenter.reset()
                // Resets first, then marks the presenter inactive.
                presenter.activeState.accept(false)
            }
            else -> {
                // Types without a branch, such as 0 or 1, expect a map and publish it wrapped in
                // Optional to the market price store.
                val data = arg as Map<*, *>
                val store = (target as MarketPresenter).priceStore
                store.prices.accept(Optional(data))
            }
        }
    }
}
