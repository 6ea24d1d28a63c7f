/*
 * Serves as one adapter for many screens, where the integer kind and the object stored in cache
 * pick the role: list and address consumers, stream-building functions, three combiners that build
 * wallet, asset-picker and settings models, a string map store, decimal rounding helpers and a
 * class resolver. Each method casts cache to the collaborator it needs, so a method works only on
 * an instance built with a matching cache object; any other cache makes the cast throw. The
 * decimal helpers run in a fixed order: combine, roundToPrecision and transform check flagged
 * operands first, duplicate the context, round each operand, delegate to a RadixCalculator, and
 * then merge the duplicate's flags back in postProcess.
 */
package app.bits

import account.ProtectionStatus
import addresses.AddressFormatter
import args.AddressArgs
import assetpicker.AssetPickerViewModel
import app.asset4.Asset
import backup.BackupStatus
import balance.BalanceSummary
import billing.PurchaseVerifier
import billing.ReceiptAttacher
import catalog.ParameterSelector
import config.ConfigSource
import deferred.Deferred
import descriptors.ClassDeclaration
import filters.ParameterRequest
import filterscreen.FilterViewModel
import flowops.FlowToSingle
import format.AmountFormat
import interop.FlowInterop
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import app.transfer.items.BackupPopupItem
import app.transfer.items.BalanceCardItem
import app.transfer.items.DetectedAssetsItem
import items.EmptyWalletsItem
import app.transfer.items.HeaderItem
import items.WalletItem
import javamodel.ClassModel
import javapackages.PackageFragmentProvider
import kotlinx.coroutines.rx3.rxSingle
import listmodels.CryptoListModel
import app.listmodels.CryptoRvModel
import app.listmodels.FullscreenTitleRvModel
import lists.ListViewModel
import loaders.LoaderTask
import lookup.LookupViewModel
import app.mainscreen.WalletAndParentWalletModel as WalletAndParentWallet
import mappers.MainModelMapper
import app.media.ImageUrls
import models.MainActionsModel
import app.models.MainImageStateModel
import app.models.MainWalletsModel
import app.models.SettingsModel
import operators.JustStream
import operators.StreamToSingle
import overview.OverviewViewModel
import products.ProductDetails
import purchases.PurchaseReceipt
import reactive.Combiner4
import reactive.Combiner7
import reactive.Combiner8
import reactive.ItemConsumer
import reactive.ItemFunction
import receive.AddressInputViewModel
import routing.Routing
import app.util.ActionUtils as RxTools
import search.ResultFilter
import search.SearchViewModel
import app.settings.ui.ButtonItem
import app.settings.ui.SecurityItem
import app.settings.ui.ListItem
import app.settings.ui.SingleButtonItem
import setup.SetupContext
import state.LoadState
import state.Loadable
import storage.ValueStore
import store.StoreViewModel
import app.rx.ObservableUtil as Streams
import app.support.ListRow
import app.support.SupportLink
import tracking.LookupOrigin
import updates.ListUpdate
import app.wallet10.FeeAssetInfo
import app.wallet10.ThemeMode
import app.wallet10.Wallet
import app.wallet.balance.network
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * Several interfaces are implemented at once, but each instance uses only the members whose cache
 * cast fits its construction; the unchecked casts of cache are why the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class WalletViewMapper :
    DecimalMath,
    ItemConsumer<Any>,
    ItemFunction<Any, Any>,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    ValueStore,
    Combiner4<List<Wallet>, Loadable<List<Asset>>, String, List<String>?, CryptoListModel>,
    Combiner8<List<String>, LoadState<ProtectionStatus>, List<WalletAndParentWallet>, Loadable<List<Asset>>, BackupStatus, Int, Boolean, BalanceSummary, MainWalletsModel>,
    Combiner7<BackupStatus?, Boolean?, Boolean?, String?, ThemeMode?, String?, String, SettingsModel> {

    /**
     * Chooses the branch in accept, apply and toString; apply treats every value not listed there
     * as the product-purchase case.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the role's collaborator (map, view model, verifier, calculator, provider or deferred
     * loader); it is public and mutable, so it can be replaced after construction.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Stores the given collaborator unchanged, for roles whose cache is a view model or helper.
     */
    constructor(cache: Any?, kind: Int) {
        this.kind = kind
        this.cache = cache
    }

    /**
     * Every kind except 7 gets an empty ConcurrentHashMap for getOrPop, stash and the kind 6
     * toString; kind 7 starts with a null cache that has to be assigned through the field before
     * any method casts it.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 7) {
            cache = ConcurrentHashMap<String, Any>()
        }
    }

    /**
     * Fixes kind to 1 and stores a Deferred over a LoaderTask built from source, so the loading
     * work is wrapped rather than run here.
     */
    constructor(setupContext: SetupContext, source: ConfigSource) {
        kind = 1
        cache = Deferred.of(LoaderTask(source, 2))
    }

    /**
     * Reads the entry for key without removing it, and returns null when the key is absent.
     */
    override fun getOrPop(key: String): Any? {
        return (cache as ConcurrentHashMap<String, Any>)[key]
    }

    /**
     * A null value removes the key instead of storing it, because ConcurrentHashMap rejects null
     * values; stash(null, "a") therefore clears "a".
     */
    override fun stash(value: Any?, key: String) {
        val map = cache as ConcurrentHashMap<String, Any>
        if (value != null) {
            map[key] = value
        } else {
            map.remove(key)
        }
    }

    /**
     * Kind 2 routes a ListUpdate into the list screen's relays; every other kind treats the value
     * as an address string picked on the address input screen.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val update = value as ListUpdate
                val screen = cache as ListViewModel
                // Selection is posted before items, so observers of both relays see the new
                // selection by the time the new items arrive.
                RxTools.post(screen.selectionRelay, update.selection)
                val items = update.items
                RxTools.post(screen.itemsRelay, items)
            }
            else -> {
                val address = value as String
                val screen = cache as AddressInputViewModel
                // The raw text is cleaned by AddressFormatter and paired with the network of the
                // screen's wallet before it is emitted.
                val args = AddressArgs(AddressFormatter.clean(address), screen.walletInfo.network)
                screen.events.addressSelected.onNext(args)
                // The router closes only after the addressSelected event is emitted, so
                // subscribers receive the address while the screen still exists.
                Routing.close(screen.router)
            }
        }
    }

    override fun apply(value: Any): Any {
        when (kind) {
            // Kind 3 expects a Pair of query and count, takes one emission of the search results
            // relay as a single and filters it with ResultFilter(count, query).
            3 -> {
                val (query, count) = value as Pair<String, Int>
                val relay = (cache as SearchViewModel).results
                val source = Streams.observe(relay, relay)
                return StreamToSingle(source).map(ResultFilter(count, query))
            }
            4 -> {
                val request = value as ParameterRequest
                val repository = (cache as FilterViewModel).repository
                val parameterType = request.parameterType
                // Ordinal 0 observes the whole repository, 1 the options relay and 2 the values
                // relay; any other ordinal throws NoWhenBranchMatchedException.
                val source = when (parameterType.ordinal) {
                    0 -> repository.observeAll()
                    1 -> {
                        val relay = repository.optionsRelay
                        Streams.observe(relay, relay)
                    }
                    2 -> {
                        val relay = repository.valuesRelay
                        Streams.observe(relay, relay)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The chosen source becomes a single whose value is narrowed by ParameterSelector
                // using the request key.
                return StreamToSingle(source).map(ParameterSelector(request.key))
            }
            8 -> {
                // The string input is only cast; the returned stream depends only on the snapshot
                // of the lookup view model's source.
                value as String
                val snapshot = RxTools.snapshotOf((cache as LookupViewModel).source)
                return JustStream(snapshot)
            }
            10 -> {
                val receipt = value as PurchaseReceipt
                val verifier = cache as PurchaseVerifier
                // rxSingle runs the suspending verify in a coroutine, and the result is mapped
                // together with the same receipt through ReceiptAttacher.
                return rxSingle { verifier.verify(receipt) }.map(ReceiptAttacher(receipt))
            }
            13 -> {
                value as Unit
                // Kind 13 ignores its Unit input and returns a single taken from the overview
                // state relay.
                val state = (cache as OverviewViewModel).state
                val source = Streams.observe(state, state)
                return StreamToSingle(source)
            }
            else -> {
                // The default branch covers kind 0, 1 and every other unlisted kind, expecting
                // ProductDetails; the store's purchase Flow is bridged into a source, taken as a
                // single and mapped with ItemAction(4, product, store).
                val product = value as ProductDetails
                val store = cache as StoreViewModel
                val source = FlowInterop.toSource(store.purchaseFlow)
                return FlowToSingle(source).map(ItemAction(4, product, store))
            }
        }
    }

    override fun invoke(
        list: List<String>,
        protectionState: LoadState<ProtectionStatus>,
        wallets: List<WalletAndParentWallet>,
        additionalAssets: Loadable<List<Asset>>,
        backupStatus: BackupStatus,
        totalWalletCount: Int,
        isSuperAdmin: Boolean,
        balances: BalanceSummary,
    ): MainWalletsModel {
        // Builds the main screen rows in a fixed order: backup popup when not backed up, balance
        // card or placeholder, header (plus an empty-state row when there are no wallets), one row
        // per wallet, then a detected-assets row when the count is positive.
        val mapper = cache as MainModelMapper
        val items = ArrayList<Any>()
        if (!backupStatus.isBackedUp) {
            items.add(BackupPopupItem)
        }
        val change = balances.change
        val delta = change.delta
        // The sign of the balance delta picks the direction: positive gives true, negative false
        // and exact zero null; for example, delta -3.5 gives false, and the text below shows 3.5
        // because the absolute value is formatted.
        val direction = when {
            delta > BigDecimal.ZERO -> true
            delta < BigDecimal.ZERO -> false
            else -> null
        }
        val backgroundAttr = when (direction) {
            true -> 2130968670
            false -> 2130968668
            else -> 2130968669
        }
        // Only a nonzero change gets an icon; a zero delta passes null.
        val changeIcon: Int? = when (direction) {
            true -> 2131231271
            false -> 2131231270
            null -> null
        }
        val textAttr = when (direction) {
            true -> 2130968943
            false -> 2130968941
            else -> 2130968942
        }
        val resources = mapper.resources
        // A zero change uses a fixed string; otherwise the format string receives the change label
        // and the unsigned delta, with direction shown only by background, icon and text
        // attributes.
        val changeText = if (direction == null) {
            resources.getString(2131952298)
        } else {
            String.format(
                resources.getString(2131952293),
                change.label,
                AmountFormat.formatNumber(delta.abs(), false, 7),
            )
        }
        val total = balances.total
        total.amount.signum()
        val isVisible = balances.isVisible
        // When balances are hidden, the card becomes a placeholder, and the same isVisible flag is
        // passed into every WalletItem.
        val balanceItem = if (isVisible) {
            BalanceCardItem.BalanceChangeCard(total.formatted, changeText, backgroundAttr, changeIcon, textAttr)
        } else {
            BalanceCardItem.BalanceCardPlaceholder
        }
        items.add(balanceItem)
        // With no wallets, the header is shown without its second text and flag, followed by an
        // empty-wallets row; otherwise the header carries both.
        if (wallets.isEmpty()) {
            items.add(HeaderItem(resources.getString(2131952630)))
            items.add(EmptyWalletsItem(resources.getString(2131952623)))
        } else {
            items.add(HeaderItem(resources.getString(2131952630), resources.getString(2131952624), true))
        }
        for (entry in wallets) {
            val wallet = entry.wallet
            val priceChange = wallet.growth
            val name = wallet.name
            val network = wallet.network
            val ticker = wallet.ticker
            // A network without a symbol gets an empty label rather than null.
            val networkLabel = wallet.networkInfo.symbol ?: ""
            val balanceText = String.format(
                resources.getString(2131952992),
                AmountFormat.formatBalance(wallet.balance, 0, 7),
                wallet.ticker,
            )
            // The fiat symbol is joined directly to the number, so symbol "$" and balance 12.5
            // give a string beginning "$12.5".
            val fiatText = "${wallet.fiatSymbol}${AmountFormat.formatNumber(wallet.fiatBalance, false, 7)}"
            // Growth is formatted with the formatter flag true and the argument 3, then a percent
            // sign is appended.
            val changePercent = "${AmountFormat.formatNumber(wallet.growth, true, 3)}%"
            val priceText = wallet.priceText
            // Zero growth gets no colour attribute, so only rising or falling prices are tinted.
            val changeColor: Int? = when {
                priceChange > BigDecimal.ZERO -> 2130968950
                priceChange < BigDecimal.ZERO -> 2130968948
                else -> null
            }
            val networkIconUrl = wallet.darkIconUrl
            val iconUrl = wallet.lightIconUrl
            val syncTracker = mapper.syncTracker
            // A sync error takes precedence over syncing, so a wallet the tracker reports as both
            // errored and syncing shows SYNC_ERROR.
            val syncState = if (syncTracker.hasSyncError(wallet)) {
                WalletItem.SyncState.SYNC_ERROR
            } else if (syncTracker.isSyncing(wallet)) {
                WalletItem.SyncState.SYNCING
            } else {
                WalletItem.SyncState.IDLE
            }
            val walletNetwork = wallet.network
            // A wallet counts as selected when its id appears in the incoming id list.
            val isSelected = list.contains(wallet.id)
            val isActive = wallet.isActive
            val networkInfo = wallet.networkInfo
            val rawBalance = entry.parentWalletBalance
            val parentWalletId = entry.parentWalletShortName
            val images = networkInfo.images
            items.add(
                WalletItem(
                    name, network, ticker, balanceText, fiatText, changePercent, priceText, networkLabel,
                    changeColor, networkIconUrl, iconUrl, wallet, walletNetwork, syncState, isSelected,
                    isActive, isVisible, images, rawBalance, parentWalletId,
                )
            )
        }
        // The detected-assets row appears only for a positive count; zero or a negative count adds
        // nothing.
        if (totalWalletCount > 0) {
            items.add(DetectedAssetsItem(totalWalletCount))
        }
        val topImage: MainImageStateModel
        // While loading, the top image is hidden. Otherwise any missing pin, backup or biometric
        // gives a visible image, all three present give another visible image, and null data gives
        // a hidden one. For example, a status with pin and backup set but biometric off takes the
        // first branch.
        if (protectionState.isLoading) {
            topImage = MainImageStateModel(false, 2131231018)
        } else {
            val status = protectionState.data
            topImage = if (status != null && (!status.isPinSet || !status.isBackupDone || !status.isBiometricOn)) {
                MainImageStateModel(true, 2131231020)
            } else if (status != null && status.isPinSet && status.isBackupDone && status.isBiometricOn) {
                MainImageStateModel(true, 2131231018)
            } else {
                MainImageStateModel(false, 2131231019)
            }
        }
        // The centre image is built visible with a fixed resource in every case.
        val centerImage = MainImageStateModel(true, 2131231178)
        return MainWalletsModel(topImage, centerImage, items, MainActionsModel())
    }

    override fun walletFilter(
        wallets: List<Wallet>,
        additionalAssets: Loadable<List<Asset>>,
        searchFilter: String,
        selectedIds: List<String>?,
    ): CryptoListModel {
        // Both additionalAssets.data and selectedIds are forced with !!, so a null value throws
        // here; an empty searchFilter matches everything because contains("") is true.
        val searchMapper = (cache as AssetPickerViewModel).searchMapper
        val assets = additionalAssets.data!!
        val selected = selectedIds!!
        val filtered: MutableList<Any> = ArrayList()
        val walletIds = wallets.map { it.id }
        val matchingWallets = wallets.filter {
            it.name.contains(searchFilter, ignoreCase = true) || it.ticker.contains(searchFilter, ignoreCase = true)
        }
        val resources = searchMapper.resources
        // Wallet rows come before asset rows, and each row is marked selected by id membership in
        // the selected list.
        val walletRows = matchingWallets.map { wallet ->
            CryptoRvModel(
                wallet.id,
                wallet.name,
                wallet.networkId(),
                String.format(
                    resources.getString(2131952992),
                    AmountFormat.formatBalance(wallet.balance, 0, 7),
                    wallet.ticker,
                ),
                selected.contains(wallet.id),
                ImageUrls(wallet.lightIconUrl, wallet.darkIconUrl),
                wallet.networkInfo.images,
            )
        }
        filtered.addAll(walletRows)
        // Extra assets are listed only when no wallet already covers them.
        val matchingAssets = assets.filter {
            !walletIds.contains(it.id) &&
                (it.name.contains(searchFilter, ignoreCase = true) || it.symbol.contains(searchFilter, ignoreCase = true))
        }
        val assetRows = matchingAssets.map { asset ->
            CryptoRvModel(
                asset.id,
                asset.name,
                asset.network,
                asset.symbol,
                selected.contains(asset.id),
                ImageUrls(asset.lightLogo, asset.darkLogo),
                FeeAssetInfo.Finder.resolve(asset, assets).images,
            )
        }
        filtered.addAll(assetRows)
        // When neither wallets nor assets match, one fullscreen title row stands in for the empty
        // list.
        if (filtered.isEmpty()) {
            filtered.add(FullscreenTitleRvModel(resources.getString(2131952087)))
        }
        // The second argument is true whenever at least one id is selected, even if no selected
        // item matches the current filter.
        return CryptoListModel(filtered, selected.isNotEmpty())
    }

    override fun mapSettings(
        backupStatus: BackupStatus?,
        pushEnabled: Boolean?,
        biometricsEnabled: Boolean?,
        language: String?,
        themeMode: ThemeMode?,
        currency: String?,
        connectedAccount: String,
    ): SettingsModel {
        // Every nullable input is forced with !!, so any null argument throws; language is only
        // checked for null and is not otherwise used in the rows.
        val mapper = (cache as BaseSettingsViewModel).settingsModelMapper
        val status = backupStatus!!
        val push = pushEnabled!!
        val biometrics = biometricsEnabled!!
        language!!
        val theme = themeMode!!
        val currencyText = currency!!
        // Rows are added in a fixed order: security, fixed buttons with theme among them, the
        // support links, then two single buttons at the end.
        val links = mapper.linksProvider.links()
        val items = ArrayList<Any>()
        items.add(SecurityItem(status.isBackedUp, push, biometrics))
        val resources = mapper.resources
        items.add(ButtonItem(resources.getString(2131952832), 2131231267, ListItem.Loading, ""))
        items.add(ButtonItem(resources.getString(2131952822), 2131231069, ListItem.Header, currencyText))
        val themeTitle = resources.getString(2131952819)
        // Theme ordinals 0, 1 and 2 each map to a label; any other ordinal throws
        // NoWhenBranchMatchedException.
        val themeText = when (theme.ordinal) {
            0 -> resources.getString(2131952757)
            1 -> resources.getString(2131952758)
            2 -> resources.getString(2131952760)
            else -> throw NoWhenBranchMatchedException()
        }
        items.add(ButtonItem(themeTitle, 2131230993, ListItem.Title, themeText))
        items.add(ButtonItem(resources.getString(2131952826), 2131231016, ListItem.Progress, ""))
        items.add(ButtonItem(resources.getString(2131952824), 2131231249, ListItem.Placeholder, ""))
        items.add(ButtonItem(resources.getString(2131952818), 2131231138, ListItem.Divider, ""))
        // Each support row becomes a button whose action opens the URL for a UrlLink or the e-mail
        // target for a SupportChat.
        val linkItems = links.map { row ->
            when (row) {
                is ListRow.ListRowWithAction -> {
                    val action = when (val target = row.link) {
                        is SupportLink.UrlLink -> ListItem.LinkItem(target.url)
                        is SupportLink.SupportChat -> ListItem.EmailItem(target.address)
                    }
                    ButtonItem(row.title, row.icon, action, "")
                }
            }
        }
        items.addAll(linkItems)
        items.add(SingleButtonItem(resources.getString(2131951769), 2131231156, ListItem.Footer))
        items.add(SingleButtonItem(resources.getString(2131951768), 2131231256, ListItem.Toggle))
        return SettingsModel(items)
    }

    override fun combine(first: Any?, second: Any?, ctx: NumberContext?): Any? {
        // A flagged operand short-circuits the whole operation, and its flags are handled in
        // handleNaN before any rounding or copying of the context.
        val special = handleNaN(first, second, ctx)
        if (special != null) {
            return special
        }
        // Rounding and the calculator work on a duplicate context, so their flags collect there
        // and reach ctx only through postProcess; combine passes normalize as true.
        val ctxWithFlags = contextWithFlags(ctx)
        val left = roundBeforeOp(first, ctxWithFlags)
        val right = roundBeforeOp(second, ctxWithFlags)
        return postProcess((cache as RadixCalculator).combine(left, right, ctxWithFlags), ctx, ctxWithFlags, true, false)
    }

    override fun roundToPrecision(value: Any?, ctx: NumberContext?): Any? {
        val special = handleNaN(value, value, ctx)
        if (special != null) {
            return special
        }
        val ctxWithFlags = contextWithFlags(ctx)
        val rounded = roundBeforeOp(value, ctxWithFlags)
        // This path passes normalize as false, so a result with a negative exponent is left
        // unchanged by postProcess.
        return postProcess((cache as RadixCalculator).roundToPrecision(rounded, ctxWithFlags), ctx, ctxWithFlags, false, false)
    }

    override fun transform(value: Any?, ctx: NumberContext?): Any? {
        val special = handleNaN(value, value, ctx)
        if (special != null) {
            return special
        }
        val ctxWithFlags = contextWithFlags(ctx)
        val rounded = roundBeforeOp(value, ctxWithFlags)
        // Same order as roundToPrecision, but the calculator's transform produces the value that
        // postProcess receives.
        return postProcess((cache as RadixCalculator).transform(rounded, ctxWithFlags), ctx, ctxWithFlags, false, false)
    }

    // Returns a result for an operand flagged with bit 8 or bit 4, or null when neither operand is flagged.
    fun handleNaN(first: Any?, second: Any?, ctx: NumberContext?): Any? {
        val helper = (cache as RadixCalculator).helper
        val firstFlags = helper.flagsOf(first)
        val secondFlags = helper.flagsOf(second)
        // Bit 8 is checked on both operands before bit 4 on either; first flagged 4 and second
        // flagged 8 returns quietNaN(second), and 0x40 is raised only when ctx has flags enabled.
        if ((firstFlags and 8) != 0) {
            if (ctx != null && ctx.hasFlags) {
                ctx.setFlags(ctx.flags or 0x40)
            }
            return quietNaN(first, ctx)
        }
        if ((secondFlags and 8) != 0) {
            if (ctx != null && ctx.hasFlags) {
                ctx.setFlags(ctx.flags or 0x40)
            }
            return quietNaN(second, ctx)
        }
        // Bit 4 operands raise no context flag; they are only passed through quietNaN.
        return if ((firstFlags and 4) != 0) {
            quietNaN(first, ctx)
        } else if ((secondFlags and 4) != 0) {
            quietNaN(second, ctx)
        } else {
            null
        }
    }

    fun postProcess(
        value: Any?,
        ctx: NumberContext?,
        ctxWithFlags: NumberContext?,
        normalize: Boolean,
        keepExponent: Boolean,
    ): Any? {
        var result = value
        val math = cache as RadixCalculator
        val helper = math.helper
        val flags = helper.flagsOf(value)
        // Copy the flags raised during the operation back to the caller's context.
        if (ctx != null && ctxWithFlags != null && ctx.hasFlags) {
            // Bit 0x20 is cleared from the working flags when the duplicate is not clamping, and
            // only then are the working flags ORed into ctx; working bit 4 also sets the low bits
            // 0xf.
            if (!ctxWithFlags.isClamping()) {
                ctxWithFlags.setFlags(ctxWithFlags.flags and 0x20.inv())
            }
            ctx.setFlags(ctx.flags or ctxWithFlags.flags)
            if ((ctxWithFlags.flags and 4) != 0) {
                ctx.setFlags(ctx.flags or 0xf)
            }
        }
        // A result flagged in 0xe returns as is, unless ctx has no flags at all, in which case it
        // becomes a zero-mantissa value flagged 4 and 0x40 is raised; a null ctx returns it as is.
        if ((flags and 0xe) != 0) {
            val currentFlags = ctx?.flags
            // The test is on ctx flags equal to zero, not on hasFlags, so a ctx with flags enabled
            // but none raised yet gets the zero-mantissa result.
            if (ctx != null && currentFlags == 0) {
                if (ctx.hasFlags) {
                    ctx.setFlags(currentFlags or 0x40)
                }
                result = helper.create(LargeInteger.valueOf(0), LargeInteger.valueOf(0), 4)
            }
            return result
        }
        // A zero mantissa keeps its exponent with flags 0 when keepExponent is set; otherwise it
        // is replaced by the calculator rounding its zero under the caller's ctx.
        val mantissa = helper.mantissaOf(value).abs()
        if (mantissa.isZero()) {
            return if (keepExponent) {
                helper.create(mantissa, helper.exponentOf(value), 0)
            } else {
                math.roundToPrecision(helper.zero(), ctx)
            }
        }
        // With keepExponent, a nonzero unflagged value returns unchanged from here on.
        if (keepExponent) {
            return value
        }
        val exponent = helper.exponentOf(value)
        if (exponent.signum() > 0) {
            val shift = MutableInteger.of(exponent)
            // With no precision limit, a positive exponent is folded into the mantissa through
            // scaleUp, and the exponent becomes 0.
            if (ctx == null || !ctx.hasMaxPrecision()) {
                return helper.create(helper.scaleUp(mantissa, shift), LargeInteger.valueOf(0), flags)
            }
            val hasExponentRange = ctx.hasExponentRange
            val precision = ctx.precision
            // With an exponent range, an out-of-range exponent leaves the value unchanged. For
            // precision 5 and exponent 3 with adjustExponent, the value 3 + 5 - 1 = 7 is compared
            // with the minimum; precision 0 checks only the maximum.
            if (hasExponentRange &&
                (if (precision.isZero()) {
                    exponent.compareTo(ctx.effectiveMaxExponent()) > 0
                } else {
                    (if (ctx.adjustExponent) exponent.add(precision).subtract(1) else exponent)
                        .compareTo(ctx.effectiveMinExponent()) < 0 ||
                        exponent.compareTo(ctx.effectiveMaxExponent()) > 0
                })
            ) {
                return value
            }
            // Expansion is allowed when precision plus the mantissa's digit count is positive and
            // at least the exponent; for example, precision 4 with a 3-digit mantissa and exponent
            // 5 gives 7, which is at least 5, so it expands.
            val digits = MutableInteger.of(precision)
            digits.add(helper.digitCount(mantissa))
            if (digits.signum() > 0 && digits.compareTo(shift) >= 0) {
                return helper.create(helper.scaleUp(mantissa, shift), LargeInteger.valueOf(0), flags)
            }
            // Otherwise only normalize truncates the mantissa through DigitUtils by the exponent;
            // without normalize, the value is returned unchanged.
            if (normalize) {
                result = helper.create(
                    DigitUtils.truncateDigits(mantissa, shift, helper.radix(), null, null, null),
                    shift.toLarge(),
                    flags,
                )
            }
        } else if (normalize && exponent.signum() < 0) {
            val shift = MutableInteger.of(exponent)
            result = helper.create(
                DigitUtils.truncateDigits(mantissa, shift, helper.radix(), null, null, MutableInteger(0)),
                shift.toLarge(),
                flags,
            )
        }
        return result
    }

    fun roundBeforeOp(value: Any?, ctx: NumberContext?): Any? {
        var result = value
        // Rounding before the operation happens only with a precision limit and for values not
        // flagged in 0xe; anything else returns unchanged.
        if (ctx != null && ctx.hasMaxPrecision()) {
            var roundingContext: NumberContext = ctx
            val math = cache as RadixCalculator
            val helper = math.helper
            if ((helper.flagsOf(value) and 0xe) == 0) {
                val precision = MutableInteger.of(ctx.precision)
                val mantissa = helper.mantissaOf(value).abs()
                val bounds = DigitUtils.digitBounds(helper, mantissa)
                // The value is rounded only when the upper digit bound exceeds the precision. If
                // the lower bound fits, the exact digit count decides, and a copied context with
                // changed settings is used; if not, ctx itself rounds, so its flags change
                // directly.
                if (bounds[1].compareTo(precision) > 0) {
                    if (bounds[0].compareTo(precision) <= 0) {
                        val digits = helper.digitCount(mantissa)
                        val copy = ctx.duplicate()
                        roundingContext = NumberContext(
                            copy.adjustExponent,
                            copy.precision,
                            copy.clamp,
                            copy.upperExponent,
                            copy.lowerExponent,
                            copy.flags,
                            copy.hasExponentRange,
                            true,
                            copy.simplified,
                            copy.rounding,
                            copy.precisionInBits,
                            0,
                        )
                        // An exact digit count within precision means nothing is lost, so the
                        // value is kept as is.
                        if (digits.compareTo(precision) <= 0) {
                            return result
                        }
                    }
                    result = math.roundToPrecision(value, roundingContext)
                    val hasFlags = ctx.hasFlags
                    // Working flags are mapped onto ctx: bit 1 raises 0x103, bit 2 raises 2 and
                    // bit 0x10 raises 0x100 and 0x13, each only when ctx has flags enabled.
                    if ((roundingContext.flags and 1) != 0 && hasFlags) {
                        ctx.setFlags(ctx.flags or 0x103)
                    }
                    if ((roundingContext.flags and 2) != 0 && hasFlags) {
                        ctx.setFlags(ctx.flags or 2)
                    }
                    if ((roundingContext.flags and 0x10) != 0 && hasFlags) {
                        ctx.setFlags(ctx.flags or 0x100)
                        ctx.setFlags(ctx.flags or 0x13)
                    }
                }
            }
        }
        return result
    }

    fun quietNaN(value: Any?, ctx: NumberContext?): Any? {
        val helper = (cache as RadixCalculator).helper
        var mantissa = helper.mantissaOf(value).abs()
        val truncated: Boolean
        // Payload digits beyond the context precision are dropped.
        if (!mantissa.isZero() && ctx != null && ctx.hasMaxPrecision()) {
            val limit = helper.scaleUp(LargeInteger.valueOf(1), MutableInteger.of(ctx.precision))
            if (mantissa.compareTo(limit) >= 0) {
                mantissa = mantissa.remainder(limit)
                truncated = true
            } else {
                truncated = false
            }
        } else {
            truncated = false
        }
        val flags = helper.flagsOf(value)
        // An untruncated value already flagged 4 is returned unchanged. In every other case, only
        // bit 1 is kept and 4 is set, so flags 9 become 5 and the exponent becomes 0.
        if (!truncated && (flags and 4) != 0) {
            return value
        }
        val newFlags = flags and 1 or 4
        return helper.create(mantissa, LargeInteger.valueOf(0), newFlags)
    }

    fun resolveClass(javaClass: ClassModel): ClassDeclaration? {
        val fqName = javaClass.qualifiedName
        val outerClass = javaClass.outer
        // A nested class is found by first resolving its outer class recursively, then looking up
        // its simple name in that declaration's inner scope; an unresolved outer or a
        // non-declaration classifier gives null.
        if (outerClass != null) {
            val outerDeclaration = resolveClass(outerClass)
            val scope = outerDeclaration?.innerScope
            val classifier = scope?.findClassifier(javaClass.name, LookupOrigin.FROM_JAVA_LOADER)
            return classifier as? ClassDeclaration
        }
        val parent = fqName.parent()
        // A top-level class is searched only in the first package fragment for its parent name;
        // with no fragment, the result is null.
        val fragment = (cache as PackageFragmentProvider).fragmentsOf(parent).firstOrNull()
        if (fragment != null) {
            return fragment.scope.javaScope.findJavaClass(javaClass.name, javaClass)
        }
        return null
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 6 prints the map contents; other kinds fall back to the default object
            // string.
            6 -> return (cache as ConcurrentHashMap<String, Any>).toString()
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Returns a copy so that flags raised during an operation stay off the caller's context
         * until postProcess merges them; a null context stays null.
         */
        @JvmStatic
        fun contextWithFlags(ctx: NumberContext?): NumberContext? {
            return ctx?.duplicate()
        }
    }
}
