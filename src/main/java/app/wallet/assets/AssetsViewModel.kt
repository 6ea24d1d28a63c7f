package app.wallet.assets

import analytics.AnalyticsParamProvider
import app.analytics.AssetClickTracker
import app.asset4.Asset
import app.asset4.AssetAppearance
import app.domain.interactors.Resource
import app.domain.interactors.WalletViewState
import common.Optional
import dialogs.MarketViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import app.resources.ResourcesRepository
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import wallets.WalletsRepository
import wallet.bitcoin2.BtcWallet

/**
 * The asset details' model (AssetDetailsFragment): the screen's asset and the user's wallet of it go into its own
 * WalletViewState, and each combined state is turned into the header and the action icons by AssetDetailsStateConsumer.
 */
class AssetsViewModel(
        val assetId: String,
        val marketViewModel: Optional<MarketViewModel>,
        val assetRepository: WalletViewState,
        val wallets: WalletsRepository,
        val resources: ResourcesRepository,
        val analyticsTracker: AssetClickTracker,
        val walletLookup: AnalyticsParamProvider,
) : PresentationModel() {

    /** The header: the asset's name and its ticker. */
    val titleStore = state<Pair<String, String>>()
    /** The asset's network (family) name and its colours. */
    val accountsStore = state<Pair<String, AssetAppearance?>>()
    val stateStore = state(false)
    val balancesStore = state(false)
    val alertsStore = state(false)
    val baseWalletStore = action<Asset>()
    val balanceStore = action<Asset>()
    val historyTabStore = action<Unit>()
    val transactionsStore = action<Unit>()
    /** Taps on the settings icon (thirdIcon). */
    val watchStore = action<Unit>()
    /** A TRON wallet's id, whose configuration sheet the screen opens. */
    val ratesState = command<String>()
    /** A Bitcoin wallet's id, whose settings sheet the screen opens (the first commit's cardsState). */
    val cardsState = command<String>()
    /** Events the screen hands on, such as an asset id picked on it (app.wallet.assets.StringEventConsumer). */
    val assetEventStore = command<app.event.UiEvent>()
    var session: AssetAppearance? = null
    /** The address of the TRON wallet, and of the EVM wallet, whose assets the screen shows (app.wallet.litecoin.LtcSyncFunctions). */
    val tronAddress = state<String>()
    val evmAddress = state<String>()

    /**
     * Every subscription ends when the model is destroyed.
     */
    override fun onCreate() {
        val repository = assetRepository
        wallets.observeAsset(assetId)
                .subscribe({ repository.assetState.accept(Resource.Data(it)) }, ErrorSinkOne).untilDestroy()
        // The user's first wallet of the asset, if any (its name and kind decide the header and the icons).
        wallets.observeWalletsForAsset(assetId)
                .subscribe({ list -> repository.walletState.accept(list.firstOrNull()?.let { Resource.Data(it) } ?: Resource.Empty()) }, ErrorSinkOne)
                .untilDestroy()
        // distinctUntilChanged drops repeated asset states, so the details consumer runs only when the
        // value actually changes.
        repository.combineStates().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe(AssetDetailsStateConsumer(this), ErrorSinkOne).untilDestroy()
        // The Market tab (the asset's price alerts) and the History tab (the wallet's transactions) are reported to analytics
        // with the asset's analytics names.
        transactionsStore.observable.flatMapSingle { AlertsLoader(this).apply(assetId) as Single<*> }
                .subscribe({}, ErrorSinkTwo).untilDestroy()
        historyTabStore.observable.flatMapMaybe { repository.combineStates().firstElement().filter { it.wallet != null } }
                .flatMapSingle { TransactionsLoader(this).apply(it.wallet!!) as Single<*> }
                .subscribe({}, ErrorSinkThree).untilDestroy()
        // The settings icon of a TRON wallet or TRC-20 token opens its configuration (ratesState).
        // A Bitcoin wallet's opens its settings sheet (cardsState).
        watchStore.observable.flatMapMaybe { repository.combineStates().firstElement().filter { it.wallet is TronWallet || it.wallet is Trc20Token || it.wallet is BtcWallet } }
                .subscribe({ (if (it.wallet is BtcWallet) cardsState else ratesState).consumer.accept(it.wallet!!.id) }, ErrorSinkFour).untilDestroy()
    }

    /**
     * The History tab's load under the name the first commit's action chain builds it by (its AccountsLoader;
     * app.cylevan.UiActionFunction's last kind): the asset's wallet, once, reported through [TransactionsLoader].
     */
    class AssetsPresenter(private val viewModel: AssetsViewModel) : io.reactivex.rxjava3.functions.Function<Any, Any> {
        override fun apply(click: Any): Any = viewModel.assetRepository.combineStates().firstElement()
            .filter { it.wallet != null }
            .flatMapSingle { TransactionsLoader(viewModel).apply(it.wallet!!) as Single<*> }
            .toObservable()
    }
}
