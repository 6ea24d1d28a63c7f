/*
 * Routes many small reactive callbacks through one class, picking the operation by an integer kind
 * that is fixed when the object is built. As a consumer, it pushes values into presenter and
 * view-model relays, restarts subscriptions, or logs events. As a function, it maps values into
 * Singles, UI states or fee states. As a Glide transcoder, it turns a Bitmap resource into a
 * lazily built BitmapDrawable. Each branch casts target and the incoming value to the types it
 * needs, so a kind paired with the wrong target fails with ClassCastException.
 */
package app.cylevan

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource as GlideResource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import app.alerts2.DefaultAnalyticEvent
import app.alerts2.FiatPercentage
import app.asset2.AssetsViewModel
import app.assets.rx.ImportPresenter
import app.base.BasePresenter
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoSingle
import app.buy.providers.OrderFormViewModel
import app.cardano.CardanoWalletClient
import app.cardano.FirstWalletAddressMapper
import cardano.MnemonicSelector
import app.common.EvmResult
import app.fees.FeeState
import app.common.Optional
import app.domain.interactors.Resource
import app.exchange4.AmountSendPresenter
import app.exchangedetails.ExchangeItemsMapper
import app.fee.FeePresenter
import app.fee.IndexedFunction
import app.gateway.MultiActionFunction
import app.history.FilterClickConsumer
import app.history.FilterClickMapper
import app.history.HistoryPresenter
import app.history.PrintStackTraceConsumer
import app.inbox2.AssetDetailViewModel
import app.list.LoadingItemModel
import app.load.LoadPresenter
import app.media.ImageUrls
import app.event.UiEvent.UrlOpened as SetTextEvent
import app.toggles.TogglePresenter
import app.wallet.sync.BalanceSyncDependencies as SyncCoordinator
import app.wallet10.Wallet
import app.walletconnect2.ActionLambda
import app.walletconnect2.WalletConnectPresenter
import app.elneren.confirm.WpConfirmViewModel
import dalralix.BuyState
import dalralix.BrareNiaInputItem
import dalralix.BrareNiaUiState
import dalralix.CurrencyItem
import dalralix.CalviLioDataModel
import dalralix.LoadStatus
import dalralix.TextItem
import functions.Consumer
import functions.Function
import io.reactivex.rxjava3.core.Single as v_2
import kotlinx.coroutines.rx3.rxSingle
import logging.Logger
import app.rx.relays.RelayUtils as RelayStreams
import app.pm.emit
import app.pm.update
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as FlatMappedSingle
import app.rx.ObservableUtil as RelaySingles
import logging.Logger2
import sources.SourceSingle
import swap.SwapViewModel
import common.FeeState as SwapFeeState
import app.exchange.jalveno.OptionsEntity
import assetsearch.ListPresenter
import java.math.BigDecimal

/**
 * Target is untyped and shared by all three roles, so the caller must build each instance with the
 * target type that its kind's branch casts to.
 */
class DispatchingHandler(val target: Any?, val kind: Int) : Consumer<Any>, Function<Any, Any>, ResourceTranscoder<Bitmap, BitmapDrawable> {
    override fun accept(p0: Any) {
        // Any kind not matched below, including kinds that only apply handles, falls through to
        // the toggle branch and needs a TogglePresenter target and a Boolean value.
        when (kind) {
            0 -> (target as SendViewModel).reloadTransactionData()
            1 -> (target as FeePresenter).customFeeState.update(p0 as Boolean)
            3 -> {
                val wallet = p0 as Wallet
                val walletStore = (target as AssetsViewModel).walletStore
                // The wallet is pushed only while the store is not yet loaded, so a store that
                // already holds a loaded state keeps it.
                if (!walletStore.loaded) {
                    walletStore.walletState.accept(Resource.Data(wallet))
                }
            }
            5 -> {
                val presenter = target as HistoryPresenter
                Logger.LoggerInstance.d("HistoryPm", "filterClickAction, waiting for filterInitializationRelay")
                // The previous wait is disposed before a new one starts, so repeated filter clicks
                // leave at most one subscription pending.
                presenter.pendingDisposable?.dispose()
                val relay = presenter.filterInitializationRelay
                // firstOrError completes on the first value the initialization relay emits. The
                // flat map then runs the click mapper on the io scheduler and delivers to the main
                // thread, and errors go to the stack-trace consumer.
                val initialized = RelayStreams.observe(relay, relay).firstOrError()
                presenter.pendingDisposable = FlatMappedSingle(initialized, FilterClickMapper<Boolean, Unit>(presenter) as Function<Boolean, v_2<Unit>>)
                    .subscribeOnIoSingle()
                    .observeOnMainSingle()
                    .subscribe(FilterClickConsumer(presenter), PrintStackTraceConsumer)
            }
            7 -> (target as ImportPresenter).items.update(p0 as List<*>)
            11 -> (target as AmountSendPresenter).progress.emit(false)
            12 -> {
                val vm = target as app.rx3.SendViewModel
                // The earlier click subscription is dropped first. The confirm event is then
                // logged before amountSubject fires, so the event is recorded even if downstream
                // handling fails.
                vm.clickEventDisposable?.dispose()
                val analytics = vm.analytics
                analytics.tracker.client.log(DefaultAnalyticEvent("send_click_confirm", null, 6))
                vm.amountSubject.accept(Unit)
            }
            13 -> (target as SwapViewModel).gasFeeSubject.accept(p0 as SwapFeeState<OptionsEntity>)
            14 -> (target as OrderFormViewModel).events.emit(SetTextEvent(p0 as String))
            15 -> (target as ListPresenter<*>).items.update(p0 as List<*>)
            16 -> BasePresenter.signalFailure((target as LoadPresenter).failureSignal)
            else -> (target as TogglePresenter).toggle.setChecked(p0 as Boolean)
        }
    }

    /**
     * The target must be a Resources instance. LazyBitmapDrawableResource wraps the bitmap
     * resource and builds the drawable only when it is requested.
     */
    override fun transcode(p0: GlideResource<Bitmap>, p1: Options): GlideResource<BitmapDrawable>? {
        return p0?.let {
            val resources = target as Resources
            LazyBitmapDrawableResource.obtain(resources, p0)
        }
    }

    /**
     * The return type depends on kind: a Single for kind 2, kind 6 and the fallback branch, a
     * BrareNiaUiState for 4, a mapped fee state for 8, and whatever saveBalanceChange returns for
     * 9.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            2 -> {
                val value = (p0 as Optional<*>).value
                // With no cached key chain, the change chain is derived from the stored phrase
                // (IndexedFunction kind 1). Otherwise the cached value is wrapped directly.
                if (value == null) {
                    val client = target as CardanoWalletClient
                    val request = client.serverApi.requestAddresses()
                    SourceSingle(request).map(MnemonicSelector).map(IndexedFunction(client, 1))
                } else {
                    // Wrapping the cached value in a Single gives both branches the same type, so
                    // a caller can flatMap either one.
                    v_2.just(value)
                }
            }
            4 -> {
                val optional = p0 as Optional<*>
                val mapper = target as ExchangeItemsMapper
                val value = optional.value
                // A missing model gives default items and the Disabled state.
                val model = value as CalviLioDataModel?
                val list = if (model != null) {
                    // Items are chosen as follows: a loading model gives one loading placeholder,
                    // a missing source or target gives the mapper's defaults, and otherwise four
                    // items are built: a header, the amount input, a currency header and the
                    // selected currency row.
                    if (model.status == LoadStatus.Loading) {
                        listOf(LoadingItemModel)
                    } else if (model.source.value == null) {
                        mapper.defaultItems()
                    } else {
                        val selected = model.target.value
                        if (selected == null) {
                            mapper.defaultItems()
                        } else {
                            // This parses to 2, which is passed as the first argument of the input
                            // item.
                            val count = Integer.parseInt("2")
                            val resources = mapper.resources
                            val header = TextItem(resources.getString(2131952234))
                            val data = value as CalviLioDataModel
                            val inputValue = data.previewAmount.value
                            // A preview amount, when there is one, takes priority over the typed text.
                            val amountText = inputValue ?: data.amount
                            val amountItem = BrareNiaInputItem.InputItem(count, amountText)
                            val currencyHeader = TextItem(resources.getString(2131952396))
                            val asset = selected.asset
                            val wallet = selected.wallet
                            // A wallet without a title shows an empty string in the currency row.
                            val title = wallet.title ?: ""
                            val iconUrls = ImageUrls(asset.iconUrl, asset.iconDarkUrl)
                            listOf(header, amountItem, currencyHeader, CurrencyItem.CurrencyRow(asset.name, title, asset.symbol, asset.appearance, iconUrls, wallet.image))
                        }
                    }
                } else {
                    mapper.defaultItems()
                }
                // The state needs more than the list does: Loading wins first; otherwise the
                // Optional must be loaded, the model Ready, and both source and target valid. Then
                // the amount text decides: "0.5" gives Enabled, while "0" or unparsable "abc"
                // (null, treated as zero) gives Disabled.
                val state = if (model?.status == LoadStatus.Loading) {
                    BuyState.Loading
                } else if (optional.loaded) {
                    val data = value as CalviLioDataModel
                    if (data.status == LoadStatus.Ready && data.target.isValid && data.source.isValid) {
                        val amount = data.amount.toBigDecimalOrNull()
                        if ((amount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0) {
                            BuyState.Enabled
                        } else {
                            BuyState.Disabled
                        }
                    } else {
                        BuyState.Disabled
                    }
                } else {
                    BuyState.Disabled
                }
                BrareNiaUiState(list, state)
            }
            6 -> {
                val getEvmAddress = (target as WalletConnectPresenter).getEvmAddress
                // rxSingle runs the suspending execute call in a coroutine and emits its result,
                // or its exception, as the Single's outcome.
                rxSingle { getEvmAddress.execute() }
            }
            8 -> {
                val feeState = p0 as FeeState
                // The fee state is mapped through an ActionLambda bound to the detail view model
                // with selector 2.
                feeState.map(ActionLambda(target as AssetDetailViewModel, 2))
            }
            9 -> {
                // The percentage goes straight to the balance-change gateway, and the gateway's
                // return value becomes the result.
                val percentage = p0 as FiatPercentage
                (target as SyncCoordinator).balanceChangeGateway.saveBalanceChange(percentage)
            }
            else -> {
                val receipt = p0 as EvmResult<*>
                val vm = target as WpConfirmViewModel
                val walletRelay = vm.sendRepository.wallet
                // Only the first wallet the send repository emits is taken, and it is mapped
                // together with the receipt and view model by MultiActionFunction selector 3.
                RelaySingles.first(walletRelay, walletRelay).map(MultiActionFunction(3, vm, receipt))
            }
        }
    }
}
