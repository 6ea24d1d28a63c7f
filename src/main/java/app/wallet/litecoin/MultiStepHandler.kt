/*
 * Serves as one Rx callback object whose behaviour is chosen by kind, an integer fixed at
 * construction, with target holding the model, relay or value that case needs. As a consumer,
 * accept handles list, unit, subscription and optional inputs. As a one-argument function, apply
 * builds Singles or values for send, fee, quote, address validation, asset, wallet list and
 * settings cases. The four-argument apply ignores kind and assembles an ExchangeDraft. Every case
 * casts target and input unchecked, so a kind that does not match its target or stream fails with
 * ClassCastException.
 */
package app.wallet.litecoin

import app.address.AddressCheck
import app.address.AddressValidator
import app.address.NetworkMapper
import app.amount.FeeAmount
import app.asset4.Asset
import app.assetlist.AssetListModel
import app.assets.AssetInfo
import app.combine.SingleZips
import app.command.Command
import app.disposal.Subscription
import app.estimate.FeeRequest
import app.exchange.ExchangeModel
import app.exchange.ui.ExchangeDraft
import app.exchange.ui.ExchangeForm
import app.flow.FeeModel
import app.flow.ResultMapFunction
import app.flow.StepFunction
import app.flowable.FirstOrErrorSingle
import app.functions.FourArgFunction
import app.functions.ValueConsumer
import app.functions.ValueFunction
import app.lists.ListStateModel
import app.market.MarketAsset
import app.market.PriceQuote
import app.network.NetworkStatus
import app.observable.FirstElementSource
import app.quoteinput.QuoteInput
import app.relay.StateRelay
import app.relayrx.RelaySingles
import app.result.OptionalValue
import app.rx.CallableSingle
import app.rx.PeekSingle
import app.schedulers.SchedulerPool
import app.send.SendModel
import app.sendfee.SendFeeModel
import app.settings.SettingsAction
import app.settings.SettingsItem
import app.state.BaseStateModel
import app.steps.CombineStep
import app.sync.SyncEvent
import app.validation.ValidationCombiner
import app.viewmodel.BaseViewModel
import app.wallet10.Wallet
import app.wallets.WalletsViewState
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigDecimal

class MultiStepHandler(val target: Any?, val kind: Int) :
    ValueFunction<Any?, Any?>,
    ValueConsumer<Any?>,
    FourArgFunction<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Any kind other than 5, 9 or 15 treats the input as OptionalValue and forwards it to the
     * target relay only when a value is present, so empty results are dropped. The whole
     * OptionalValue is forwarded, not its contents.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (kind) {
            5 -> {
                o as List<*>
                (target as AssetListModel).host.commands.accept(Command.Reload())
            }
            9 -> {
                o as Unit
                val viewModel = target as SetLimitsViewModel
                viewModel.limitsSaved.publish(Unit)
                viewModel.analytics.trackLimitsSaved()
            }
            15 -> {
                // Kind 15 does not use the subscription; it only asks BaseStateModel to update the
                // list model's state relay.
                o as Subscription
                val model = target as ListStateModel
                BaseStateModel.updateState(model, model.state as StateRelay<*>, null, true, 6)
            }
            else -> {
                val result = o as OptionalValue<*>
                if (result.isPresent) {
                    (target as StateRelay<Any?>).accept(result)
                }
            }
        }
    }

    /**
     * Any kind not listed below, for example 3, 5, 9 or 15, falls to the settings branch. That
     * branch expects a SettingsItem input and a target Pair whose second element is a Boolean.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val wallet = o as Wallet
                rxSingle(block = SendLitecoinCoroutine(target as LitecoinSendContext, wallet))
            }
            1 -> {
                val result = o as OptionalValue<*>
                (target as FeeModel).feeLoader.load(result.value as FeeRequest)
            }
            2 -> {
                val feeAmount = o as FeeAmount
                val relay = (target as SendFeeModel).walletSource.walletRelay
                RelaySingles.firstOf(relay, relay).map(ResultMapFunction(feeAmount, 1))
            }
            4 -> {
                o as SyncEvent
                target as Wallet
            }
            7 -> {
                val assets = o as List<*>
                // Kind 7 keeps only assets whose code is in the target list. For example, a target
                // holding the code BTC and assets with codes BTC and LTC yields only the BTC
                // asset.
                assets.filter { (target as ArrayList<*>).contains((it as AssetInfo).code) }
            }
            8 -> {
                val address = o as String
                val validator = target as AddressValidator
                // Kind 8 runs the address check and the network lookup on the io scheduler, while
                // the address-book Single gets no subscribeOn of its own. ValidationCombiner then
                // combines all three with the validator and address.
                val check = CallableSingle(AddressCheck(address, 0))
                val scheduler = SchedulerPool.io
                val checked = check.subscribeOn(scheduler)
                val settings = validator.settings
                val networks = settings.networkChanges()
                val network = FirstOrErrorSingle(networks).map(NetworkMapper).subscribeOn(scheduler)
                val contacts = settings.addressBookChanges()
                Single.zip(checked, network, FirstOrErrorSingle(contacts), ValidationCombiner(validator, address))
            }
            10 -> {
                val result = o as OptionalValue<*>
                val quoteLoader = (target as ExchangeModel).quoteLoader
                // value!! throws NullPointerException on an empty optional, so kind 10 must only
                // receive present quote inputs. load gets the pair and false.
                val value = result.value!!
                quoteLoader.load((value as QuoteInput).pair, false)
            }
            11 -> {
                o as NetworkStatus
                Single.just(target as Asset)
            }
            12 -> {
                val confirmed = o as Boolean
                val model = target as SendModel
                val updates = model.walletSource.walletUpdates()
                val firstWallet = FirstElementSource(updates)
                val relay = model.walletSource.walletRelay
                // Kind 12 pairs the first wallet update with the relay's first value through
                // CombineStep, passes that through PeekSingle with StepFunction, and maps the
                // result with the confirmed flag.
                val combined = SingleZips.zipFirst(firstWallet, RelaySingles.firstOf(relay, relay), CombineStep(model, 4))
                val step = StepFunction(model, 16)
                PeekSingle(combined, step).map(ResultMapFunction(confirmed, 14))
            }
            13 -> {
                o as Unit
                ((target as BaseViewModel<*, *, *>).currentState() as WalletsViewState).wallets
            }
            else -> {
                val item = o as SettingsItem
                val checked = (target as Pair<*, *>).second as Boolean
                val action = item.action
                // Navigate actions are kept as they are. Any other action is cast to Toggle and
                // rebuilt with its naming and the target's Boolean, so an action of a third type
                // throws ClassCastException.
                var updated: SettingsAction? = if (action is SettingsAction.Navigate) action else null
                if (updated == null) {
                    val actionNaming = (action as SettingsAction.Toggle).actionNaming
                    updated = SettingsAction.Toggle(actionNaming, checked)
                }
                SettingsItem(updated)
            }
        }
    }

    override fun apply(o: Any?, o1: Any?, o2: Any?, o4: Any?): Any? {
        val inputAmount = o as OptionalValue<*>
        val sendAsset = o1 as OptionalValue<*>
        val getAsset = o2 as OptionalValue<*>
        val priceResult = o4 as OptionalValue<*>
        // All four optionals must hold values, because each !! throws NullPointerException when
        // empty; a null target fails the same way.
        val form = (target as ExchangeForm?)!!
        val amount = inputAmount.value!! as BigDecimal
        val wallet = sendAsset.value!! as Wallet
        val marketAsset = getAsset.value!! as MarketAsset
        val price = priceResult.value!! as PriceQuote
        val asset = marketAsset.asset
        return ExchangeDraft(form, amount, wallet, asset, price)
    }
}
