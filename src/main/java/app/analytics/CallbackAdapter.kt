/*
 * Implements an Rx Consumer, an Rx Function and a Kotlin property delegate in one class, with each
 * call's behaviour chosen by the kind fixed at construction. The accept, apply, getValue and
 * toString methods all read the same untyped target and cast it to whatever the current kind
 * expects. A target of the wrong type therefore surfaces as a ClassCastException only when the
 * callback runs. The no-argument constructor prepares the kind 13 delegate, which has no value
 * until setValue stores one.
 */
package app.analytics

import actions.ExchangeViewModel
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.exchange.ui.SendViewModel
import wallet.doge.DogeFeeEntity as FeeDetails
import app.gateway.CexOrderGateway
import app.gateway.NextPageFunction
import app.mainscreen.MainScreenPresenter
import app.mapping2.AddressList
import app.pin.PinViewModel
import app.pin.UserIdPairMapper
import app.solana.transfer.TokenTransferContinuation
import app.solana.transfer.TokenTransferUseCase
import app.transfer.Transaction
import app.transfer.TxReceipt
import app.ui.send2.WalletViewModel2
import assetinfo.AssetInfo
import brarenix.model.DogeFeeResponse
import fees.FeeLevel
import holder.HeldValue
import kotlinx.coroutines.rx3.rxSingle
import app.util.ActionUtils
import lookup.LookupViewModel
import messages.Message
import preview.TransferPreview
import result.EvmResult
import common.Optional
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.rx.ObservableWrapper
import rxwrappers.ValueWrapper
import assetsearch.SearchListPresenter
import selection.SelectionStore
import ui.send.confirm.SendConfirmPm
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.reflect.KProperty

/**
 * Shared callback whose behaviour is picked by [kind]; kind 13 holds a not-null property value.
 */
class CallbackAdapter : Consumer<Any>, Function<Any, Any> {

    /**
     * Never changes after construction. accept handles kinds 6 to 9 and sends any other kind to
     * its error branch. apply handles kinds 1 to 5, 12 and 14 and sends any other kind to the
     * search-presenter branch.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable only because the kind 13 delegate replaces it on each setValue; every other kind
     * just reads it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Starts with a null target, so getValue throws until setValue has run once.
     */
    constructor() {
        kind = 13
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(analytics: PriceAlertAnalyticsTracker) {
        kind = 0
        target = analytics
    }

    /**
     * Reads eight little-endian bytes starting at offset 3.
     */
    fun readLittleEndianLong(): Long {
        // wrap with offset 3 and length 8 needs an array of at least 11 bytes, and getLong reads
        // bytes 3 to 10 with the lowest byte first. For example, 01 followed by seven 00 bytes
        // gives 1.
        return ByteBuffer.wrap(target as ByteArray, 3, 8).order(ByteOrder.LITTLE_ENDIAN).getLong()
    }

    override fun accept(value: Any) {
        when (kind) {
            6 -> (target as MainScreenPresenter).refresh()
            // The incoming value is ignored, and every event only posts true to the loading state.
            7 -> ActionUtils.post((target as SendViewModel).loading, true)
            8 -> {
                // An empty Optional yields null, and then no message event is set.
                val message = (value as Optional<*>).value as Message?
                if (message != null) {
                    ActionUtils.set((target as ExchangeViewModel).messageEvent, message)
                }
            }
            // Wraps the value in an Optional before handing it to the relay.
            9 -> (target as SelectionStore).relay.accept(Optional(value))
            else -> {
                // Here value must be a Throwable, and the view model handles the error before its
                // loading flag is cleared.
                val error = value as Throwable
                val viewModel = target as WalletViewModel2
                WalletViewModel2.handleError(viewModel, error)
                ActionUtils.set(viewModel.isLoading, false)
            }
        }
    }

    override fun apply(value: Any): Any {
        when (kind) {
            1 -> return (target as LookupViewModel).resolver.resolve(value as String)
            2 -> {
                val walletId = value as String
                val gateway = target as CexOrderGateway
                // Loads the first page with page index 1 and size 500. concatMap subscribes to the
                // follow-up streams one at a time, so pages arrive in order, and NextPageFunction
                // gets the same size, gateway, wallet id and start page.
                val observable = gateway.api.loadPage(walletId, 1, 500).toObservable()
                    .concatMap(NextPageFunction(500, gateway, walletId, 1))
                return ObservableWrapper(observable)
            }
            3 -> {
                val newPin = value as String
                // Maps the provider's result through a mapper that carries the new PIN.
                return (target as PinViewModel).pinProvider.invoke().map(UserIdPairMapper(newPin))
            }
            4 -> {
                val receipt = value as TxReceipt
                val useCase = target as TokenTransferUseCase
                // rxSingle runs the suspend handleReceipt as a Single, and the continuation that
                // gets the same receipt then flat-maps its result.
                return rxSingle { useCase.handleReceipt(receipt) }.flatMap(TokenTransferContinuation(receipt))
            }
            5 -> {
                val text = value as String
                val list = (target as AddressList).items()
                // Pairs the incoming text with the address list's current items.
                return Pair(text, list)
            }
            12 -> {
                // Expects a Pair of an EvmResult and the AssetInfo it belongs to.
                val (resultValue, assetValue) = value as Pair<*, *>
                val result = resultValue as EvmResult<*>
                val asset = assetValue as AssetInfo
                val pm = target as SendConfirmPm
                val preview: TransferPreview = when (result) {
                    is EvmResult.EvmSuccess -> {
                        val fiatRate = asset.fiatRate
                        val transaction = result.value as Transaction
                        val amount = transaction.amount()
                        // The fiat value is the amount times the asset's rate, for example 2 ×
                        // 1500 = 3000.
                        val fiatAmount = amount.multiply(fiatRate)
                        val resources = pm.resources
                        val amountText = String.format(
                            resources.getString(2131952992),
                            formatTrimmed(amount, 0, 7),
                            asset.symbol
                        )
                        // Uses the same format string as the amount text, but with the arguments
                        // reversed: the fiat symbol comes first, then the signed amount.
                        val fiatText = String.format(
                            resources.getString(2131952992),
                            asset.fiatSymbol,
                            formatSigned(fiatAmount, false, 7)
                        )
                        val recipient = transaction.recipient()
                        val feeText = String.format(resources.getString(2131952816), transaction.fee().formatted())
                        TransferPreview.Ready(recipient, feeText, amountText, fiatText, asset.iconUrl, asset.darkIconUrl)
                    }
                    is EvmResult.EvmFailure -> TransferPreview.Failed(asset, result.error)
                }
                return preview
            }
            14 -> {
                val list = value as List<*>
                // Disabled fees are dropped and a missing rate becomes 0. An unknown level id
                // falls back to CUSTOM, while a null level id throws from the !! operator.
                return list.filter { (it as DogeFeeResponse).isEnabled() }.map {
                    val fee = it as DogeFeeResponse
                    val rate = fee.rate() ?: 0
                    val level = FeeLevel.byId[fee.levelId()!!] ?: FeeLevel.CUSTOM
                    FeeDetails(rate, level)
                }
            }
            else -> {
                // Takes a snapshot of the presenter's current state and wraps it.
                val state = ActionUtils.snapshot((target as SearchListPresenter<*>).state)
                return ValueWrapper(state)
            }
        }
    }

    @Suppress("UNCHECKED_CAST") // the holder's property type, as Kotlin's NotNullVar gives it
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
        // A null target means setValue has never run, or last stored null, and the error names the
        // property.
        val value = target as HeldValue?
        if (value == null) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return value as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The cast accepts null but throws for any value that is not a HeldValue.
        target = value as HeldValue?
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 13 gets this text; every other kind uses the default Object form.
            13 -> {
                val value = target as HeldValue?
                "NotNullProperty(" + (if (value != null) "value=$value" else "value not initialized yet") + ")"
            }
            else -> super.toString()
        }
    }
}
