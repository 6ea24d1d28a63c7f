/*
 * Routes one callback object to many owners: the mode given to the constructor picks which type
 * the stored owner is cast to and what happens to the incoming value. The one-argument apply turns
 * values into Single streams or passes them through. accept pushes values into relays, states or
 * repositories. The two-argument apply builds an alert details state, combine builds asset filter
 * chips, and get returns the owner. Owner and arguments are cast without checks, so a mode paired
 * with the wrong owner type fails with ClassCastException when called.
 */
package app.navigation

import app.alertdetails.AlertDetailsViewModel
import app.alertdetails.model.AlertAmountItem
import app.alertdetails.model.AlertAssetsItem
import app.alertdetails.model.AlertDetailsState
import app.alertdetails.model.AlertSettings
import alerts2.ActionType as HeaderStyle
import alerts2.HeaderRvModel as SectionHeaderItem
import app.alerts.AlertsController
import app.alerts.UiAlert
import app.alerts.data.PriceAlert
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.analytics.AnalyticsParams
import app.api.ApiException2
import app.asset2.AssetsViewModel
import app.asset4.Asset
import app.assets.model.AssetKind
import app.assets.model.Blockchain
import app.assets.util.isCoin
import app.assets.util.isOnChain
import app.backupstatus.BackupStatus
import app.gateway.BitcoinTransactionGateway
import currency3.BtcCreateTransferTransaction
import app.util2.ReceiptIdMapper as ReceiptMapper
import app.callbacks.MultiCallback
import app.common.OptionalValue
import wallet.bitcoin2.TransactionDetails as CurrencyFilter
import app.input.InputListItem
import app.backup2.WalletDetailPresenter
import app.di2.PipelineFunction
import app.filters.AssetFilterBuilder
import app.assets.rx.WalletFilter as AssetQuery
import app.filters.model.FilterTab
import app.filters.ui.ChipBadge
import app.filters.ui.FilterChip
import app.format.AssetSymbolTransform
import app.functional.TriFunction
import app.functions.ZipFunction
import app.mainscreen.MainPresenter
import app.mainscreen.WalletListMerger as WalletsCombiner
import app.exchange.ui2.ProviderSelectorDataModel
import app.buy.providers.ProviderSelectViewModel
import app.transfer.TxReceipt
import singles.firstValue
import app.bundle.applyObservableSchedulers
import app.send.SendViewModel
import app.send.SwapErrorConsumer
import app.exchange.jalveno.SwapState
import app.ui.icon.AssetIcon
import app.list.LoadingItemModel as ListItem
import app.wallet10.Wallet
import app.elneren.confirm.WpConfirmViewModel
import app.walletconnect.decode.WalletConnectResponse
import app.transaction.preview.TransactionPreviewPm
import app.wallets.WalletsRepository
import app.ui.walletconnect.WcRequestPm
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.rx3.rxSingle
import java.util.Locale

// Shared callback class; `mode` selects which owner and action are used.
class ActionHandler(private val owner: Any, private val mode: Int) :
    Consumer<Any>,
    Function<Any, Any>,
    TriFunction<Any?, Any?, Any?, Any?>,
    Supplier<Any>,
    BiFunction<Any, Any, Any> {

    /**
     * Modes 2, 4, 6, 12, 13 and 14 have their own branches; every other mode treats the argument
     * as a TxReceipt and the owner as BtcCreateTransferTransaction.
     */
    override fun apply(t: Any): Any {
        return when (mode) {
            2 -> {
                val items = t as TransactionItem
                // Only the TransactionViewModel subtype can be mapped; any other TransactionItem
                // throws before the interactor is reached.
                if (items !is TransactionViewModel) {
                    throw IllegalStateException("not supported yet")
                }
                (owner as TransactionPreviewPm).interactor.mapItem(items)
            }
            // Returns the converter's stream mapped through a PipelineFunction that holds the
            // incoming string; nothing is subscribed here, so the caller decides when the work
            // runs.
            4 -> {
                val raw = t as String
                (owner as AssetsViewModel).currencyConverter.observe()
                    .map(PipelineFunction(raw, 3))
            }
            6 -> {
                val v = t as CurrencyFilter
                val gateway = owner as BitcoinTransactionGateway
                // rxSingle wraps the suspending fetch, so the fetch runs only when the returned
                // Single is subscribed, and again on each new subscription.
                rxSingle { gateway.fetch(v) }
            }
            12 -> {
                val v = t as String
                // An empty or whitespace-only string throws ApiException2 with all three arguments
                // null; any other string returns the owner itself, so this mode acts as a check
                // that passes the owner on.
                if (v.isBlank()) {
                    throw ApiException2(null, null, null)
                }
                owner
            }
            13 -> {
                val v = t as List<Wallet>
                // Collects the wallet ids in list order into a list presized to the wallet count;
                // an empty wallet list still reaches zipAll, as an empty id list.
                val walletIds = ArrayList<String>(v.size)
                for (entry in v) {
                    walletIds.add(entry.id)
                }
                val q = owner as MainPresenter
                // Both Singles are subscribed together, and WalletsCombiner receives the resource
                // provider's value and the store result once both have succeeded.
                Single.zip(q.resourceProvider.invoke(), q.walletsStore.zipAll(walletIds), WalletsCombiner)
            }
            14 -> {
                val q = owner as WpConfirmViewModel
                val form = q.sendForm
                // Five sources are each cut to their first value and zipped through ZipFunction
                // with selector 2; Single.merge then flattens the Single that the zip function
                // returns, so the caller gets that inner Single's value.
                Single.merge(
                    Single.zip(
                        firstValue(form.wallet, form.wallet),
                        firstValue(q.feeWallet, q.feeWallet),
                        firstValue(form.amount, form.amount),
                        firstValue(form.address, form.address),
                        firstValue(form.memo, form.memo),
                        ZipFunction(q, 2)
                    )
                )
            }
            else -> {
                val v = t as TxReceipt
                val transaction = owner as BtcCreateTransferTransaction
                // The suspending process call runs on subscription, and its result is mapped by a
                // ReceiptMapper that holds the original receipt.
                rxSingle { transaction.process(v) }
                    .map(ReceiptMapper(v))
            }
        }
    }

    /**
     * Builds the alert details state in this order: an assets summary, an amount header, the
     * amount item, then the condition items, with a conditions header placed before them when
     * there are any. The optional's value and the settings must both be non-null, or the !!
     * operators throw NullPointerException.
     */
    override fun apply(first: Any, second: Any): Any {
        val selectedAlert = first as OptionalValue<*>
        val settings = second as AlertSettings?
        val q = owner as AlertDetailsViewModel
        val mapper = q.itemsMapper
        val alert = selectedAlert.value!! as PriceAlert
        val conditionItems: List<ListItem> = q.conditionsMapper.map(settings!!)
        val amountText = q.form.amountText.currentValue() as String
        val assets = alert.assets
        val count = assets.size
        val resources = mapper.resources
        // A single asset gets the singular title string; any other count, zero included, is
        // formatted into the plural string, so three assets insert 3.
        val title = if (count == 1) {
            resources.getString(2131952021)
        } else {
            String.format(resources.getString(2131952022), count)
        }
        val symbols = assets.joinToString(", ", transform = AssetSymbolTransform(2))
        // At most the first three assets get an icon.
        val icons = ArrayList<AssetIcon>()
        // With five assets, icons are added for indices 0, 1 and 2, and the check on i == 2 stops
        // the loop; with two assets, getOrNull returns null at index 2 and ends it.
        var i = 0
        while (true) {
            val asset = assets.getOrNull(i) ?: break
            icons.add(AssetIcon(asset.iconUrl, asset.name))
            if (i == 2) {
                break
            }
            i++
        }
        val summaryItem = AlertAssetsItem(title, symbols, icons)
        val amountHeader = SectionHeaderItem(resources.getString(2131952027))
        val target = alert.target
        val price = target.price
        // Typed text such as "250" is shown as it is; a blank field falls back to the target
        // price's plain string.
        val amount = amountText.takeIf { !it.isBlank() } ?: price.toPlainString()!!
        val amountItem = AlertAmountItem(amount, target.currencyCode, mapper.fiatFormatter(price))
        // The condition items start at index 3, right after the amount item; this is the position
        // the conditions header is inserted at below.
        val items = arrayListOf<ListItem>(summaryItem, amountHeader, amountItem, *conditionItems.toTypedArray())
        val conditionsHeader = conditionItems.takeIf { it.isNotEmpty() }?.let {
            SectionHeaderItem(resources.getString(2131952025), "", HeaderStyle.NONE)
        }
        if (conditionsHeader != null) {
            // Inserting at index 3 shifts every condition item down by one, so the header sits
            // between the amount item and the first condition.
            items.add(3, conditionsHeader)
        }
        return AlertDetailsState(price.toString(), items)
    }

    /**
     * Sends the value to a sink chosen by mode; a mode without its own branch is treated as a
     * wallet list and synced through WalletsRepository with a null second argument.
     */
    override fun accept(v: Any) {
        when (mode) {
            0 -> (owner as BaseWalletViewModel).resetRequiredState.consumer.accept(v as Boolean)
            1 -> {
                // The owner itself is the analytics callback and is invoked directly with the
                // parameters.
                val v = v as AnalyticsParams
                (owner as ((AnalyticsParams) -> Unit))(v)
            }
            5 -> {
                // The prices relay always gets the list first; onViewReady runs only when the flag
                // is true, and by then the relay already holds the new items.
                val (first, second) = v as Pair<Boolean, List<InputListItem>>
                val q = owner as WalletDetailPresenter
                q.pricesRelay.accept(second)
                if (first) {
                    q.onViewReady()
                }
            }
            8 -> (owner as WcRequestPm).web3Communicator.accept(v as WalletConnectResponse)
            10 -> (owner as AlertsController).alertsRelay.accept(v as List<UiAlert>)
            11 -> {
                val v = v as SwapState
                val q = owner as SendViewModel
                // Idle sets the amount relay to true and Error sets it to false. Loading disposes
                // any earlier quotes subscription before starting a new one, so only one quotes
                // stream stays live.
                when (v) {
                    is SwapState.Idle -> q.amountRelay.accept(true)
                    is SwapState.Loading -> {
                        q.balanceDisposable?.dispose()
                        // Quotes go to MultiCallback with selector 7 and errors to
                        // SwapErrorConsumer; the disposable is kept on the SendViewModel so the
                        // next Loading state can replace it.
                        q.balanceDisposable = q.swapInteractor.quotes.observe(false)
                            .applyObservableSchedulers()
                            .subscribe(MultiCallback(q, 7), SwapErrorConsumer)
                    }
                    is SwapState.Error -> q.amountRelay.accept(false)
                }
            }
            15 -> (owner as ProviderSelectViewModel).repository.update(v as ProviderSelectorDataModel)
            16 -> (owner as BaseSettingsViewModel).backupStatus.accept(v as BackupStatus)
            else -> (owner as WalletsRepository).syncWallets(v as List<Wallet>, null)
        }
    }

    /**
     * Builds filter chips from the asset list and the detected count; the first argument is never
     * read. A LinkedHashSet keeps insertion order as display order, and a chip that equals one
     * already added, for instance from a second token on the same chain, keeps its first position.
     */
    override fun combine(first: Any?, second: Any?, third: Any?): Any? {
        val assets = second as List<Asset>
        val detectedCount = (third as Number).toInt()
        val builder = owner as AssetFilterBuilder
        // These are native EVM coins with a chain id; the EVM token branch below uses them to find
        // a chip symbol.
        val evmCoins = assets.filter {
            it.isCoin() && it.blockchain == Blockchain.EVM && it.evmChain?.chainId != null
        }
        val chips = LinkedHashSet<FilterChip>()
        val resources = builder.resources
        val selectedMode = builder.selectedMode
        chips.add(
            FilterChip(resources.getString(2131952743), AssetQuery.AssetKindBased(), selectedMode == FilterTab.Mode.ALL)
        )
        val detectedTitle = resources.getString(2131952745)
        val badgeKind = ChipBadge.Kind.Real
        // A count of 0 gives an empty badge; a count of 4 gives the badge "4".
        val detectedBadge = detectedCount.takeIf { it != 0 }?.toString() ?: ""
        chips.add(
            FilterChip(detectedTitle, AssetQuery.BalanceBased(), selectedMode == FilterTab.Mode.DETECTED, detectedBadge)
        )
        // The wallet chip always comes third, after the all and detected chips, and carries no
        // selection flag.
        chips.add(FilterChip(resources.getString(2131952744), AssetQuery.AssetKindBased(AssetKind.WALLET)))
        for (asset in assets) {
            if (asset.kind == AssetKind.WALLET) {
                continue
            }
            val blockchain = asset.blockchain
            // The ordinals in the first branch add no chip; the others add a token chip for their
            // chain, and an ordinal outside the handled ones throws.
            when (blockchain.ordinal) {
                0, 1, 3, 4, 5, 6, 8, 12, 14 -> continue
                2 -> chips.add(
                    FilterChip(resources.getString(2131952746), AssetQuery.AssetKindBased(AssetKind.TOKEN, chainId = 1L))
                )
                7 -> chips.add(
                    FilterChip(
                        resources.getString(2131952742),
                        AssetQuery.AssetKindBased(AssetKind.TOKEN, Blockchain.CARDANO)
                    )
                )
                9 -> {
                    val chain = asset.evmChain
                    // An EVM token gets a chip only when some native coin in the list is on the
                    // same chain and a symbol is found, with the chain's native symbol tried
                    // first. Locale.ROOT keeps the uppercase form the same in every device locale.
                    val match = evmCoins.firstOrNull { it.isOnChain(chain?.chainId) }
                    if (match != null) {
                        val symbol = match.evmChain?.nativeSymbol ?: match.symbol
                        if (symbol != null) {
                            val title = String.format(
                                resources.getString(2131952748),
                                symbol.uppercase(Locale.ROOT)
                            )
                            if (chain != null) {
                                chips.add(
                                    FilterChip(
                                        title,
                                        AssetQuery.AssetKindBased(AssetKind.TOKEN, blockchain, chain.chainId)
                                    )
                                )
                            }
                        }
                    }
                }
                10 -> chips.add(
                    FilterChip(resources.getString(2131952750), AssetQuery.AssetKindBased(AssetKind.TOKEN, Blockchain.TRX))
                )
                11 -> chips.add(
                    FilterChip(
                        resources.getString(2131952747),
                        AssetQuery.AssetKindBased(AssetKind.TOKEN, Blockchain.SOLANA)
                    )
                )
                13 -> chips.add(
                    FilterChip(resources.getString(2131952749), AssetQuery.AssetKindBased(AssetKind.TOKEN, Blockchain.TON))
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The returned list follows the set's insertion order.
        return chips.toList()
    }

    override fun get(): Any = owner
}
