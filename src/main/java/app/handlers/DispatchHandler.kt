/*
 * Routes callbacks by an integer kind: each instance holds one target and one kind, and every
 * interface method switches on kind to cast the target and its arguments to concrete types and
 * forward the work to that target. The accept method performs side effects such as posting events,
 * removing a paged item, toggling balance visibility or posting a currency message. The
 * one-argument apply maps a value to a result, and the four-argument apply builds either token
 * transaction rows with fiat values or the history screen content. The target's type must match
 * the kind, or the casts throw ClassCastException.
 */
package app.handlers

import actions.ActionUtils
import app.mapping2.AddressList
import app.exchangedetails.presentation.AlertController2
import app.asset4.Asset
import app.inbox2.AssetDetailViewModel
import db.AssetInfo
import db.AssetPrice
import buffers.ByteSink
import bytes.Bytes as ByteArrayValue
import callbacks.CallbackHandler
import app.cardano.CardanoWalletClient
import counters.CounterConfig
import app.wallet.sync.CredentialProviderUseCase
import dalralix.CalviLioDataModel
import inbox.item.DeletingItemModel
import app.alerts2.DefaultAnalyticEvent
import buy.repository.ExchangeRepository
import app.fee.FeePresenter
import fiat.FiatCurrency
import filter.FilterParameterData as FilterGroup
import app.filters.AllFiltersModel
import functions.Consumer
import functions.Function
import functions.Function4
import solana.data.SolanaDataGateway as DataGateway
import solana.data.SwitchSupplier
import app.history.HistoryItems.ListItem as HistoryListItem
import app.filters.FilterResourcesHolder
import app.filters.TransactionGroupMapper
import app.history.HistoryPresenter
import app.history.TransactionFilterPredicate
import app.history2.HistoryContentModel
import app.alerts.model.TransactionItem
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import app.gateway.GateLimitRepository
import app.mainscreen.MainPresenter
import mapping.MappedObservable
import app.util3.MathUtils
import app.ada.FixedFeeOption as CardanoAddress
import app.ada.CardanoTokenTransaction as TokenTransaction
import observables.ObservableUtil
import common.Optional as OptionalValue
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoSingle
import app.wallet.balance.ReceiveAddressUseCase
import sinks.SinkWrites
import state.StateHolder
import support.ItemErrorHandler
import swap.SwapViewModel as TooltipsImpl
import app.swap2.SwapViewModel
import app.model.TokenTransactionSummary
import app.cylevan.TransformFunction
import txtype.TransactionType
import ui.CurrencySettingsPresenter
import app.wallet10.Wallet
import app.elneren.confirm.SegwitWalletLoader
import app.elneren.confirm.WpConfirmViewModel

/** Runs one of several callbacks, chosen by [kind], each acting on [target]. */
class DispatchHandler(val target: Any, val kind: Int) : Consumer<Any>, Function<Any, Any>,
    Function4<Any, Any, Any, Any, Any> {

    /**
     * Kind 0 matches no explicit branch in any method, so every call on such an instance takes the
     * else branch.
     */
    constructor() : this(ArrayList<Any>(), 0)

    /**
     * The config argument is not read; the target is a counter starting at zero and kind 17, which
     * no branch names, so calls take the else branches.
     */
    constructor(config: CounterConfig) : this(AtomicInteger(0), 17)

    /**
     * Kinds 3, 5, 7, 10, 11 and 14 have their own branches; any other kind treats the argument as
     * a FiatCurrency.
     */
    override fun accept(o: Any) {
        when (kind) {
            3 -> ActionUtils.post(
                (target as FeePresenter).walletEvents,
                o as List<*>
            )
            // The model is wrapped in an optional before it goes to the relay.
            5 -> (target as SwapViewModel).calviLioRelay.accept(OptionalValue(o as CalviLioDataModel))
            // The argument is ignored; only the controller's action is invoked.
            7 -> (target as AlertController2<*, *>).action().invoke()
            10 -> (target as StateHolder<Any>).accept(o as List<*>)
            11 -> {
                val id = o as String
                val viewModel = target as AssetDetailViewModel
                // The formatter's function yields the position of the item with this id, or null;
                // on null the list update is skipped, but the notification fetch below still runs.
                val index = viewModel.createBalanceFormatter().invoke(id) as Int?
                if (index != null) {
                    val controller = viewModel.pagingController
                    // The deletion record takes the id, index and item before removal, because
                    // after removeAt the same index points at the following item.
                    viewModel.deletingItems.add(DeletingItemModel(id, index, controller.items[index]))
                    val items = controller.items
                    // Removes only when the index is within the list and that slot holds a
                    // non-null item.
                    if (items.getOrNull(index) != null) {
                        items.removeAt(index)
                    }
                    val empty = items.isEmpty()
                    val view = controller.view
                    // Removing the last item switches the controller to its empty state and shows
                    // the empty view; otherwise the remaining items are shown again with the flag
                    // set to true.
                    if (empty) {
                        controller.state = controller.EmptyState()
                        items.clear()
                        view.showItems(items, false)
                        view.setEmpty(true)
                    } else {
                        view.showItems(items, true)
                    }
                }
                // The lookup runs on the IO scheduler and delivers on main; success goes to a
                // kind-8 CallbackHandler and failure to an ItemErrorHandler with the id. Adding
                // the subscription to disposables lets it be disposed with the view model's other
                // subscriptions.
                val subscription = viewModel.preferences.getNotificationById(id).subscribeOnIoSingle().observeOnMainSingle()
                    .subscribe(CallbackHandler(viewModel, 8), ItemErrorHandler(viewModel, id))
                viewModel.disposables.add(subscription)
            }
            14 -> {
                val presenter = target as MainPresenter
                val visibility = presenter.settingsStore
                // Writes the negation of the stored flag and then reads it again, so the event
                // reports the stored value: if the flag was true, it becomes false and the event
                // type is "hidden".
                visibility.setBalanceVisible(!visibility.isBalanceVisible())
                val visible = visibility.isBalanceVisible()
                val analytics = presenter.analyticsHelper
                val type = if (visible) "visible" else "hidden"
                val event = DefaultAnalyticEvent("home_change_balance_visibility", mapOf("type" to type))
                analytics.analytics.trackEvent(event)
            }
            else -> {
                // The template comes from a string resource and is formatted with the currency
                // code before it is posted to the presenter's messages.
                val fiat = o as FiatCurrency
                val presenter = target as CurrencySettingsPresenter
                val messages = presenter.messages
                val template = presenter.context.getString(2131952922)
                ActionUtils.postMessage(messages, String.format(template, fiat.code()))
            }
        }
    }

    /**
     * Kinds 2, 8, 9, 12, 13, 15, 16 and 19 have their own branches; any other kind pairs a String
     * argument with the target as a Wallet.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            2 -> (target as ReceiveAddressUseCase).receiveAddress(o as Wallet)
            8 -> {
                val optional = o as OptionalValue<*>
                val transform = TransformFunction(2)
                // The optional is folded with a supplier over the gateway and a kind-2 transform,
                // and !! throws NullPointerException if the fold yields null.
                optional.fold(SwitchSupplier(target as DataGateway, 0), transform)!!
            }
            9 -> (target as GateLimitRepository).configApi.load(o as String)
            12 -> {
                val assets = o as List<*>
                val mapper = (target as ExchangeRepository).assetsMapper
                // Every element must be an AssetInfo; the result keeps the input's size and order.
                assets.map { mapper.toAsset(it as AssetInfo) }
            }
            13 -> {
                val s = o as String?
                val gateway = (target as CredentialProviderUseCase).credentialGateway
                // A null string throws NullPointerException here, before the gateway is called.
                gateway.changePin(s!!)
            }
            15 -> {
                val viewModel = target as WpConfirmViewModel
                val walletHolder = viewModel.walletState.wallet
                // Combines the wallet holder with itself and maps the result through a loader
                // bound to the view model; the observable is returned without being subscribed.
                val source = ObservableUtil.combine(walletHolder, walletHolder)
                val loader = SegwitWalletLoader(viewModel)
                MappedObservable(source, loader)
            }
            16 -> (target as TooltipsImpl).buildWalletQuote(o as Asset, true)
            19 -> {
                val s = o as String
                val addresses = (target as AddressList).getAddresses()
                // Pairs the input string with the target's current address list.
                Pair(s, addresses)
            }
            else -> Pair(o as String, target as Wallet)
        }
    }

    /**
     * Writes the whole array with no length prefix or padding, unlike writeLengthPrefixed.
     */
    fun writeRaw(value: ByteArrayValue) {
        val sink = target as ByteSink
        val bytes = value.data
        SinkWrites.writeBytes(sink, bytes, 0, bytes.size)
    }

    override fun apply(o: Any, o1: Any, o2: Any, o3: Any): Any {
        when (kind) {
            // Maps each summary to a token transaction, pricing the amount, the fee and the native
            // value in the chosen fiat currency.
            4 -> {
                val transactions = o as List<*>
                val rates = o1 as List<*>
                val fiat = o2 as FiatCurrency
                val asset = o3 as OptionalValue<*>
                return transactions.map { item ->
                    val summary = item as TokenTransactionSummary
                    val mapper = (target as CardanoWalletClient).transactionMapper
                    // An empty asset optional throws IllegalArgumentException on the first
                    // element, so an empty transaction list still returns an empty result.
                    val assetInfo = asset.value as AssetInfo?
                        ?: throw IllegalArgumentException("failed to parse transaction. Asset not found")
                    // Prices are matched by id, and a missing price counts as zero, so the fiat
                    // values become zero instead of failing.
                    val assetPrice = rates.firstOrNull { (it as AssetPrice).id == summary.assetId } as AssetPrice?
                    val nativePrice = rates.firstOrNull { (it as AssetPrice).id == assetInfo.id } as AssetPrice?
                    val price = fiat.rate().multiply(assetPrice?.price ?: BigDecimal.ZERO)
                    val amountValue = MathUtils.scale(BigDecimal.TEN, assetInfo.decimals, BigDecimal(summary.value), price)
                    val nativeRate = fiat.rate().multiply(nativePrice?.price ?: BigDecimal.ZERO)
                    // Native amounts use 6 decimal places.
                    val feeValue = MathUtils.scale(BigDecimal.TEN, 6, BigDecimal(summary.fee), nativeRate)
                    // Shifts the raw native amount by six decimals, then converts it to fiat:
                    // 2500000 becomes 2.5, and at a rate of 0.4 that is 1.0. Dividing by a power
                    // of ten always terminates, so divide without a MathContext cannot throw here.
                    val nativeValue = BigDecimal(summary.adaValue).divide(BigDecimal.TEN.pow(6)).multiply(nativeRate)
                    TokenTransaction(
                        summary.transactionHash,
                        summary.asset,
                        summary.value,
                        summary.adaValue,
                        nativeValue,
                        assetInfo.decimals,
                        summary.coinName,
                        fiat.symbol(),
                        amountValue,
                        summary.timestamp,
                        summary.addressFrom,
                        summary.addressTo,
                        CardanoAddress.Era.SHELLY,
                        summary.fee,
                        feeValue,
                        summary.confirmations,
                        TransactionType.fromCode(summary.type),
                        fiat.code(),
                        summary.lightIconUrl,
                        summary.darkIconUrl,
                        summary.walletId,
                        assetInfo.family,
                        summary.assetId
                    )
                }
            }
            else -> {
                // Builds the history screen: it filters the items, groups them, and adds a filter
                // chips row and a counter depending on the entry point.
                val counter = o as OptionalValue<*>
                val filters = o1 as AllFiltersModel
                val searchString = o2 as String
                val items = o3 as List<*>
                var groups: List<FilterGroup<*, *>> = emptyList()
                val count: Int
                // Chips and a counter are used only when every filter is selected and the counter
                // is present; otherwise the count is zero and no chips are added.
                if (filters.isAllSelected() && counter.isPresent) {
                    // The counter's value must be a Number; it is narrowed to Int.
                    count = (counter.value!! as Number).toInt()
                    groups = listOf(
                        filters.action.value!!,
                        filters.date.value!!,
                        filters.wallet.value!!
                    )
                } else {
                    count = 0
                }
                val presenter = target as HistoryPresenter
                val groupMapper = TransactionGroupMapper(FilterResourcesHolder(presenter.resourcesRepository))
                val isSearchBlank = searchString.isBlank()
                val predicate = TransactionFilterPredicate(searchString, filters)
                val entryPoint = presenter.entryPointHistoryScreen
                val result = ArrayList<Any>()
                // Every item must be a TransactionItem; only the items accepted by the search and
                // filter predicate are kept.
                val filtered = items.map { it as TransactionItem }.filterTo(ArrayList()) { predicate(it) }
                val empty = filtered.isEmpty()
                // Entry points with ordinal 0 or 2 continue to the full layout below; ordinal 1
                // returns only the grouped items, with no chips, no counter and the empty-search
                // flag false.
                when (entryPoint.ordinal) {
                    0, 2 -> {}
                    1 -> {
                        groupMapper.buildGroupedItems(filtered, result)
                        if (empty) {
                            result.add(HistoryListItem.Service.Empty)
                        }
                        return HistoryContentModel(false, result, "", true)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val resourcesHolder = presenter
                val chips = ArrayList<Any?>()
                for (group in groups) {
                    chips.addAll(group.getChips(resourcesHolder.resourcesRepository) as Collection<Any?>)
                }
                // The filters row comes first, then the grouped items, then an Empty marker if
                // nothing matched.
                result.add(HistoryListItem.Service.Filters(chips))
                groupMapper.buildGroupedItems(filtered, result)
                if (empty) {
                    result.add(HistoryListItem.Service.Empty)
                }
                // The empty-search state is shown only when a non-blank search matched no items.
                val showEmptySearch = !isSearchBlank && empty
                // A count of zero gives empty text; 3 gives "3".
                val counterText = count.takeIf { it != 0 }?.toString() ?: ""
                return HistoryContentModel(showEmptySearch, result, counterText, true)
            }
        }
    }

    companion object {
        /**
         * Writes the bytes behind a 1-, 4- or 8-byte length prefix and pads the
         * total with zero bytes to a multiple of four.
         */
        @JvmStatic
        fun writeLengthPrefixed(handler: DispatchHandler, value: ByteArrayValue) {
            // Under 254 bytes the header is one length byte: 10 bytes give prefix 0x0A, 11 written
            // and one pad byte. Up to 2^24 bytes the marker 0xFE is followed by three
            // little-endian length bytes: 300 gives FE 2C 01 00 and 304 written, so no padding.
            // Larger arrays get 0xFF, four little-endian length bytes and three zero bytes.
            val length = value.data.size
            val bytes = value.data
            val sink = handler.target as ByteSink
            var written: Int
            if (length < 254) {
                sink.writeByte(length.toByte())
                written = length + 1
            } else if (length < 16777216) {
                sink.writeByte((-2).toByte())
                sink.writeByte((length and 0xff).toByte())
                sink.writeByte((length shr 8 and 0xff).toByte())
                sink.writeByte((length shr 16).toByte())
                written = length + 4
            } else {
                if (length >= Int.MAX_VALUE) {
                    throw IllegalStateException("Too big byte array: $length")
                }
                sink.writeByte((-1).toByte())
                sink.writeByte((length and 0xff).toByte())
                sink.writeByte((length shr 8 and 0xff).toByte())
                sink.writeByte((length shr 16 and 0xff).toByte())
                sink.writeByte((length shr 24 and 0xff).toByte())
                sink.writeByte(0.toByte())
                sink.writeByte(0.toByte())
                sink.writeByte(0.toByte())
                written = length + 8
            }
            SinkWrites.writeBytes(sink, bytes, 0, length)
            // Writes zero bytes until the total is a multiple of four, which adds at most three
            // bytes; 11 becomes 12 after one zero.
            while (true) {
                val next = written + 1
                if (written % 4 <= 0) {
                    return
                }
                sink.writeByte(0.toByte())
                written = next
            }
        }
    }
}
