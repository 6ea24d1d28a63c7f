package app.assets.rx

import app.asset4.Asset
import app.asset4.AssetCategory
import app.base3.FilterListItem
import app.base3.WalletListItem
import app.wallet.sync.SyncManager
import analytics.AnalyticsParamProvider
import app.analytics.AssetClickTracker
import app.domain.interactors.PriceAlertDependencies
import app.presentation.TokenListProvider
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet3.AssetBalanceRepository
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import resources.ResourcesRepository
import app.wallet3.AssetBatch
import app.event.UiEvent
import app.gateway.AssetsDataGateway
import common.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import timber.log.Timber
import ui.fragment.Message
import wallets.WalletsRepository

/**
 * The add-assets screen's model (RecyclerFragment): the stored assets, each switched on when the user holds its wallet.
 * A switch turned on or off queues the asset's change ([pendingChanges], through the first commit's AddAssetsApplier,
 * AssetRemovalHandler and WalletSelectionMapper); the confirm button makes a wallet of each asset queued for adding
 * (WalletController, at the end of the Wallet tab's order) and then posts UiEvent.WalletsListSubmitted
 * (LoadedListConsumer); a failure posts UiEvent.ErrorOccurred (ErrorConsumer). Nothing in the build removes a wallet, so
 * a held asset switched off stays.
 */
class ImportPresenter(
    private val assetsGateway: AssetsDataGateway,
    private val walletsRepository: WalletsRepository,
    /** The syncs a reload asks for (PickerReloadHandler). */
    val filterStore: SyncManager,
    /** The first filter chip's label (all assets). */
    private val allFilterName: String,
    /** The provider form's wallets use case; the other form takes the root component's. */
    private val getAllWallets: GetAllWalletsUseCase? = null,
) : PresentationModel() {

    /** Every wallet of the account with its balance (app.assets.rx.WalletAddObserver reads them after wallets are added). */
    val wallets: GetAllWalletsUseCase by lazy { getAllWallets ?: App.appComponent.getAllWalletsUseCaseProvider.get() }

    /**
     * The form the assets graph's provider (app.events7.SyncedTabsFactory) builds: the asset list from the balance
     * repository, the account's wallets from the root component, the sync runner and the wallets use case it is handed
     * and the resources' label of the All chip. Its other dependencies are not read by this model.
     */
    constructor(
        assetsAnalytics: AssetClickTracker,
        syncManager: SyncManager,
        getAllWalletsUseCase: GetAllWalletsUseCase,
        activeWalletTokenMapper: TokenListProvider,
        resources: ResourcesRepository,
        assetBalanceRepository: AssetBalanceRepository,
        walletInfoRepository: PriceAlertDependencies,
        analyticsParamProvider: AnalyticsParamProvider,
        defaultTab: AssetsTabs.Tab,
    ) : this(
        assetBalanceRepository.assetsGateway,
        App.appComponent.walletsRepositoryProvider.get(),
        syncManager,
        resources.getString(R.string.add_wallets_filter_all),
        getAllWalletsUseCase,
    )

    /** What a switch asks for an asset. */
    enum class Change { Add, Remove }

    /** The steps of the selection stream (stateHolder): the same values as [Change]. */
    object Step {
        val Add = Change.Add
        val Remove = Change.Remove
    }

    /** The first commit's switch step, [ResultMapper], typed for the list stream: the whole list with the change applied, read once (take(1)) per change. */
    private class SwitchStep(presenter: ImportPresenter) : io.reactivex.rxjava3.functions.Function<Pair<Change, Optional<Asset>>, Observable<List<WalletListItem>>> {
        private val step = ResultMapper<Any, Any>(presenter)

        @Suppress("UNCHECKED_CAST")
        override fun apply(change: Pair<Change, Optional<Asset>>): Observable<List<WalletListItem>> =
            (step.apply(change) as Observable<List<WalletListItem>>).take(1)
    }

    /** Reads the list again for each item of the stream it is handed (app.cylevan.UiActionFunction kind 1: the screen's retry). */
    class ReceivePresenter(private val presenter: ImportPresenter) : io.reactivex.rxjava3.functions.Consumer<Any> {
        override fun accept(item: Any) = presenter.refresh()
    }

    /** The assets to add or remove when the user confirms, in the order they were switched. */
    val pendingChanges: MutableMap<Asset, Change> = LinkedHashMap()

    /** The wallets being made for the last confirm; a new confirm disposes it. */
    var pendingSubscription: Disposable? = null

    /** The whole list: every stored asset with its switch. */
    val uiEvents = state<List<WalletListItem>>()

    /**
     * [uiEvents], the whole list, as the switch step ([ResultMapper], run for each change on [stateHolder]) reads it: a
     * list that comes back unchanged is not handed on again, so the step's own output does not run it once more.
     */
    @JvmField val state: app.state.StateHolder<List<app.list.LoadingItemModel>> = app.state.StateHolder.create()

    /** The rows shown: [uiEvents] narrowed by the search text and the chosen filter. */
    val shownItems = state<List<WalletListItem>>()

    /** [uiEvents], the whole list, as a stream (app.cylevan.CompositeHandler kind 9 selects an asset in its current value). */
    val assets: io.reactivex.rxjava3.core.Observable<List<WalletListItem>> get() = uiEvents.observable

    /** [uiEvents] as app.cylevan.DispatchingHandler kind 7 and WalletActionHandler kind 6 (AddWalletsPm's observeDisableWalletAction) set it. */
    @Suppress("UNCHECKED_CAST")
    val items: me.dmdev.rxpm.State<List<*>> get() = uiEvents as me.dmdev.rxpm.State<List<*>>
    val selectionRelay get() = items

    /** Where a loaded list is handed to [uiEvents] (app.asset2.MultiActionHandler kind 6). */
    val resultSubject: io.reactivex.rxjava3.functions.Consumer<List<*>> get() = items.consumer

    /** The wallets the user holds, as they change (app.cardano.DispatchingFunction kind 8 checks a switched-off asset against them). */
    val assetsRelay: Observable<List<app.wallet10.Wallet>> get() = walletsRepository.observeAllWallets().toObservable()

    /** The whole list now ([uiEvents]; empty before the first load), as app.navigation.DispatchingFunctionAdapter kind 11 reads it. */
    val currentItems = io.reactivex.rxjava3.functions.Supplier { uiEvents.valueOrNull.orEmpty() }

    /** The model's second repository, the wallets' one (app.erc20.send.PipelineStep kind 6 asks it to sync wallets by key). */
    val secondRepository: WalletsRepository get() = walletsRepository

    /** A change of one asset's switch ([Change] with the asset). */
    val stateHolder = action<Pair<Change, Optional<Asset>>>()

    /** What the screen's helpers post: screen events go to [navigation], switch changes to [stateHolder]. */
    val actions = action<Any>()

    /** An asset to show its own screen for (a chain coin that its tokens need). */
    val assetSelections = action<UiEvent>()

    /** The screens to open and the events the screen hands up. */
    val navigation = command<Message>()

    /** Where the screen was opened from: [Mode.Settings] stays on it once the wallets are made, [Mode.Onboarding] goes on to the main screen (OrderConsumer). */
    enum class Mode { Settings, Onboarding }

    /** This screen's [Mode]. */
    @JvmField
    var mode: Mode = Mode.Settings

    /** Where the screens this model opens go (app.util.ActionUtils.navigate hands them to [navigation]). */
    @JvmField
    val navigator = navigation

    /** True while the list loads or the wallets are made. */
    val loadingState = state(true)

    val filterEvents = action<WalletFilter>()

    /** The filter chips over the list: all assets, then one per network of the stored assets; the chosen one active. */
    val filterItems = state<List<FilterListItem>>()

    /** [filterItems] under the names app.analytics.MultiStepHandler (kind 9, which sets them) and MultiActionHandler (kind 4, which reads them) use. */
    val filtersState get() = filterItems
    val filtersRelay: Observable<List<FilterListItem>> get() = filterItems.observable

    val searchText = action<String>()

    /** A card's switch turned on or off. */
    val assetEnabled = action<Asset>()
    val assetDisabled = action<Asset>()

    val confirmClicks = action<Unit>()

    private val filter = state<Optional<WalletFilter>>(Optional(null))
    private val search = state("")

    override fun onCreate() {
        super.onCreate()
        actions.observable.subscribe { event ->
            @Suppress("UNCHECKED_CAST")
            when (event) {
                is Message -> navigation.accept(event)
                is Pair<*, *> -> stateHolder.accept(event as Pair<Change, Optional<Asset>>)
            }
        }.untilDestroy()
        assetSelections.observable.subscribe(navigation.consumer).untilDestroy()
        filterEvents.observable.subscribe { filter.accept(Optional(it)) }.untilDestroy()
        searchText.observable.subscribe(search.consumer).untilDestroy()

        Observable.combineLatest(uiEvents.observable, search.observable, filter.observable) { items, text, chosen ->
            items.filter { matches(it, text, chosen.value) }
        }.subscribe(shownItems.consumer).untilDestroy()
        Observable.combineLatest(uiEvents.observable.map(::chips).distinctUntilChanged(), filter.observable) { chips, chosen ->
            SelectedKindMapper.apply((chosen.value ?: WalletFilter.AssetKindBased()) to chips)
        }.subscribe(filterItems.consumer).untilDestroy()

        assetEnabled.observable.subscribe { asset ->
            AddAssetsApplier(this).accept(AssetSelectionMapper(this, asset).apply(uiEvents.valueOrNull.orEmpty()))
        }.untilDestroy()
        assetDisabled.observable.subscribe(AssetRemovalHandler(this)).untilDestroy()
        uiEvents.observable.distinctUntilChanged().subscribe(state).untilDestroy()
        stateHolder.observable.switchMap(SwitchStep(this)).subscribe(uiEvents.consumer).untilDestroy()

        confirmClicks.observable.subscribe { submit() }.untilDestroy()
        refresh()
    }

    /** Reads the stored assets and the held wallets again. */
    fun refresh() {
        loadingState.accept(true)
        Single.zip(assetsGateway.loadAssets(), walletsRepository.observeAllWallets().firstOrError()) { assets, wallets ->
            val held = wallets.map { it.assetId }.toSet()
            assets.map { WalletListItem(it, it.identifier in held || pendingChanges[it] == Change.Add) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uiEvents.accept(it); loadingState.accept(false) }, ErrorConsumer<Throwable>(this))
            .untilDestroy()
    }

    /** Makes the wallet of each asset queued for adding that the user does not hold yet (AssetBatch). */
    private fun submit() {
        pendingSubscription?.dispose()
        loadingState.accept(true)
        pendingSubscription = AssetBatch().apply { addAssets(pendingChanges.filterValues { it == Change.Add }.keys.toList()) }
            .buildBalanceFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pendingChanges.clear(); LoadedListConsumer<Any>(this).accept(it) }, {
                loadingState.accept(false)
                ErrorConsumer<Throwable>(this).accept(it)
            })
    }

    /** The chips for [rows]: all assets, then each network (a chain coin's family) in the list's order. */
    private fun chips(rows: List<WalletListItem>): List<FilterListItem> =
        listOf(FilterListItem(allFilterName, WalletFilter.AssetKindBased())) +
            rows.map { it.item }.filter { it.category == AssetCategory.WALLET }.distinctBy { it.family }
                .map { FilterListItem(it.familyName, WalletFilter.AssetKindBased(family = it.family)) }

    override fun onDestroy() {
        pendingSubscription?.dispose()
        super.onDestroy()
    }

    private fun matches(row: WalletListItem, text: String, chosen: WalletFilter?): Boolean {
        val asset = row.item
        val found = text.isBlank() || listOf(asset.name, asset.shortName, asset.familyName).any { it.contains(text.trim(), true) }
        val kept = when (chosen) {
            is WalletFilter.AssetKindBased -> (chosen.category == null || chosen.category == asset.category) &&
                (chosen.family == null || chosen.family == asset.family) &&
                (chosen.chainId == null || chosen.chainId == asset.evm?.chainId)
            is WalletFilter.BalanceBased -> row.balanceType == chosen.balanceType
            null -> true
        }
        return found && kept
    }

    companion object {
        /** Whether [asset] is [other] or hangs under it (a token of that chain coin). */
        fun sameAssetFamily(asset: Asset, other: Asset?): Boolean =
            other != null && (asset.identifier == other.identifier || asset.parentAssetId == other.identifier)
    }
}

/** The add-assets screen's model under the name its list's switches cast it to (app.base3.WalletSwitchListener). */
typealias AddWalletsPm = ImportPresenter
