/*
 * Runs one of many small steps chosen by the integer kind. The object acts as an RxJava Consumer
 * or Function, as a Play services SuccessContinuation, or as a holder of Lottie trim paths. Each
 * branch casts the stored target and the incoming value to the types it needs, so a kind must be
 * built with a matching target. Consumer branches push values into view model or presenter relays,
 * and Function branches turn inputs into Singles, entities or wallets for the next stage of a
 * stream. The no-argument constructor creates the list that applyTrimPaths walks.
 */
package app.analytics

import android.graphics.Path
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.utils.Utils
import android.util.Log
import activityfilter.ActivityFilterPm
import app.asset2.AssetsViewModel
import app.assets.rx.ImportPresenter
import app.balance3.ExchangeDetailsDexPm
import app.billing.PurchaseRepository
import app.billing.ReceiptResultMapper
import app.billing.model.Receipt
import app.bundle.formatDecimal
import app.bundle.isZero
import app.bundle.parseDecimalOrZeroNullable
import app.buy.model.CreateOrderTx
import app.sybevia.CreateFixedTxResponse
import common.Optional as Option
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.TransactionStatus
import app.exchange.details.ExchangeDetailsPresenter
import app.exchange.jalveno.TransactionType
import app.exchange3.ButtonUiState
import app.eltetro.DetailsPresenter
import app.main.rx.PinController
import app.params.AnalyticsParams
import app.pin.PinInputHandler
import app.relay.RelayUpdates
import app.rx.ObservableUtil
import app.exchange.ui.SendViewModel
import app.signals.SignalUtils
import app.state.ActionUtils
import swap.ListStore
import swap.SwapViewModel
import app.transaction4.SolanaWallet
import app.wallet.filter.WalletFilter
import app.wallet.sync.SyncManager
import app.wallet10.Wallet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel
import io.reactivex.rxjava3.core.Single as v_2
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

class MultiStepHandler : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, SuccessContinuation<Any?, Any?> {

    val target: Any?
    val kind: Int

    /**
     * Ignores tag and slot and stores only the scanner under kind 5, which accept handles in its
     * fallback branch.
     */
    constructor(scanner: Any, tag: Int, slot: Int) {
        kind = 5
        target = scanner
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 0 with the analytics tracker as the target.
     */
    constructor(analytics: PriceAlertAnalyticsTracker) {
        this.kind = 0
        this.target = analytics
    }

    /**
     * Uses kind 3 with an empty list, which applyTrimPaths reads as trim path contents.
     */
    constructor() {
        kind = 3
        target = ArrayList<Any?>()
    }

    // Applies the trim paths in reverse order of addition.
    fun applyTrimPaths(path: Path) {
        val contents = target as ArrayList<*>
        for (i in contents.size - 1 downTo 0) {
            // Null and hidden entries are skipped.
            val trimPath = contents[i] as TrimPathContent?
            if (trimPath != null && !trimPath.isHidden) {
                // Start and end are divided by 100 and the offset by 360. For example, start 25,
                // end 75 and offset 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path, trimPath.start.value / 100.0f, trimPath.end.value / 100.0f, trimPath.offset.value / 360.0f)
            }
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            // Kind 4 forwards a UI event to the filter screen's event channel.
            4 -> {
                val screen = t as UiEvent
                ActionUtils.send((target as ActivityFilterPm).uiEvents, screen)
            }

            // Kind 6 runs on subscribe: before the exchange request does any work, it shows the
            // loading state and disables the button.
            6 -> {
                t as io.reactivex.rxjava3.disposables.Disposable
                val presenter: ExchangeDetailsPresenter<*> = target as DetailsPresenter
                ActionUtils.setValue(presenter.loadingRelay, ButtonUiState.ExchangeLoading)
                ActionUtils.setValue(presenter.enabledRelay, false)
            }

            8 -> {
                val decimal = t as BigDecimal
                // A zero amount leaves the field empty instead of showing a number.
                val text = if (decimal.isZero()) "" else formatDecimal(decimal, false, false, 2, 8)
                (target as SetLimitsViewModel).amount.value = text
            }

            9 -> {
                val list = t as List<*>?
                val filtersState = (target as ImportPresenter).filtersState
                // A null list throws NullPointerException here.
                ActionUtils.setValue(filtersState, list!!)
            }

            // Kind 10 logs the click and then fires the dialog signal.
            10 -> {
                t as Unit
                Log.i("SHOW_DIALOG_CLICKED", "Click")
                SignalUtils.emit((target as ExchangeDetailsDexPm).showDialogEvents)
            }

            // Kind 15 updates the entity inside the store's items relay.
            15 -> {
                val item = t as JalvenoFullEntity<*>
                @Suppress("UNCHECKED_CAST")
                RelayUpdates.update((target as ListStore).items, item, null, false)
            }

            else -> {
                // The fallback, which also serves kind 5 and kind 0, updates the swap state
                // through updateState as soon as the stream is subscribed.
                t as io.reactivex.rxjava3.disposables.Disposable
                val viewModel = target as SwapViewModel
                SwapViewModel.updateState(viewModel, viewModel.state, null, true, 6)
            }
        }
    }

    override fun apply(o1: Any): Any {
        when (kind) {
            // Kind 1 fetches the order for the receipt's token and maps the response together with
            // the receipt.
            1 -> {
                val receipt = o1 as Receipt
                val repository = target as PurchaseRepository
                val token = receipt.token
                return repository.service.getOrder(token).map(ReceiptResultMapper(receipt))
            }

            // Kind 2 ignores the Unit and returns the first emitted asset list as a Single.
            2 -> {
                o1 as Unit
                val assets = (target as AssetsViewModel).repository.observeAssets()
                return assets.firstOrError()
            }

            // Kind 7 reads the current pin from the relay and applies the entered digit through
            // PinInputHandler mode 3.
            7 -> {
                val digit = o1 as String
                val pinRelay = (target as PinController).pinRelay
                return ObservableUtil.firstOf(pinRelay, pinRelay).map(PinInputHandler(digit, 3))
            }

            // Kind 11 copies the response into an entity. A status of "new" becomes NEW and any
            // other value becomes null. A missing payin extra id becomes an empty string, and both
            // amount strings go through parseDecimalOrZeroNullable.
            11 -> {
                val p0 = o1 as CreateFixedTxResponse
                val status = p0.status
                return CreateFixedTransactionEntity(
                    p0.id,
                    p0.fromAsset,
                    p0.toAsset,
                    p0.createdAt,
                    payinAddress = p0.payinAddress,
                    type = TransactionType.parse(p0.type),
                    status = if (status == "new") TransactionStatus.NEW else null,
                    payoutAddress = p0.payoutAddress,
                    amountExpectedFrom = parseDecimalOrZeroNullable(p0.amountExpectedFrom),
                    refundAddress = p0.refundAddress,
                    trackUrl = p0.trackUrl,
                    amountExpectedTo = parseDecimalOrZeroNullable(p0.amountExpectedTo),
                    payinExtraId = p0.payinExtraId ?: "",
                    payTill = p0.payTill
                )
            }

            12 -> {
                val walletOpt = o1 as Option<*>
                val walletSync = (target as SyncManager).walletSync
                // An empty option throws NullPointerException, and a wallet that is not a
                // SolanaWallet throws ClassCastException. The sync runs on the IO dispatcher
                // inside a Single.
                val wallet = walletOpt.value!! as SolanaWallet
                return rxSingle(Dispatchers.IO) { walletSync.sync(wallet) }
            }

            13 -> {
                val option = o1 as Option<*>
                val assetRepository = (target as SendViewModel).assetRepository
                // An empty option throws here. Otherwise the asset is looked up by the id of the
                // entity's asset.
                val value = option.value!!
                return assetRepository.getAsset((value as AssetFullEntity).asset.id)
            }

            // Kind 14 ignores the parameters and emits the stored wallet.
            14 -> {
                o1 as AnalyticsParams
                return v_2.just(target as Wallet)
            }

            // Kind 17 returns the stored order transaction unchanged.
            17 -> {
                o1 as Unit
                return target as CreateOrderTx
            }

            18 -> {
                // The stored wallet of the asset (app.wallet.balance.ExistenceCheckMapper, the asset has one), as
                // app.wallet.litecoin.LtcSyncFunctions kind 13 finds it among the asset's own wallets.
                @Suppress("UNCHECKED_CAST")
                val wallets = o1 as List<Wallet>
                // first throws NoSuchElementException if no wallet's assetId equals the asset's
                // identifier.
                return wallets.first { it.assetId == (target as app.asset4.Asset).identifier }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val wallets = o1 as List<Wallet>
                // The fallback picks the first wallet whose id equals the filter's wallet id and
                // throws NoSuchElementException when none matches.
                return wallets.first { it.id == (target as WalletFilter).walletId }
            }
        }
    }

    /**
     * Passes the list through unchanged as an already completed Task, so the chain continues at
     * once.
     */
    override fun then(o1: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(o1 as List<*>?)
    }
}
