package app.wallet.assets

import app.R
import app.actions.ActionConsumer
import app.analytics.AlertsClickTracker
import app.analytics.AssetClickTracker
import app.asset4.AssetAppearance
import app.assetactivity.AssetActivityRow
import app.base.BasePresenter
import app.bundle.distinctChanges
import app.bundle.onMainThread
import app.callbacks.ResultCallback
import app.callbacks.StateCallback
import app.config.AssetConfig
import app.analytics.ConfigHolder
import app.domain.interactors.WalletViewState
import app.event.UiEvent
import app.events.EventObserver
import app.flows.FlowMapper
import app.mappers.ClickMapper
import app.market.MarketRowItem
import analytics.AnalyticsParamProvider
import app.cylevan.UiActionConsumer
import app.cylevan.UiActionFunction
import resources.ResourcesRepository
import app.rx.RelayStreams
import app.util.ActionUtils
import app.util3.MutableFeeState
import app.util3.eventObserver
import app.util3.mutableState
import app.util3.walletAssetMapper
import app.wallet4.WalletAssetMapper
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions

class AssetsViewModel(
        val analyticsTracker: AssetClickTracker,
        val alertsTracker: AlertsClickTracker,
        val assetRepository: WalletViewState,
        val resources: ResourcesRepository,
        val walletLookup: AnalyticsParamProvider,
        val configHolder: ConfigHolder<AssetConfig>
) : BasePresenter() {

    val stateStore: MutableFeeState = mutableState()
    val balancesState: MutableFeeState = mutableState()
    val accountsState: MutableFeeState = mutableState()
    val transactionsState: MutableFeeState = mutableState()
    val alertsState: MutableFeeState = mutableState()
    val headerState: MutableFeeState = mutableState()
    val cardsState: EventObserver = eventObserver()
    val ratesState: EventObserver = eventObserver()

    val accountsLiveData: WalletAssetMapper = walletAssetMapper(UiActionFunction(this, 9))

    val transactionsLiveData: WalletAssetMapper = walletAssetMapper(AssetActivityRow(this, 16))

    val balanceLiveData: WalletAssetMapper = walletAssetMapper(null)

    val alertsLiveData: WalletAssetMapper = walletAssetMapper(null)

    val errorLiveData: WalletAssetMapper = walletAssetMapper(MarketRowItem(this, 8))

    val assetsLiveData: WalletAssetMapper = walletAssetMapper(null)

    val watchLiveData: WalletAssetMapper = walletAssetMapper(null)
    var appearance: AssetAppearance? = null

    /**
     * Every subscription goes into disposables, so all of them end together when the presenter's
     * disposables are cleared.
     */
    override fun onInitialize() {
        val repository = assetRepository
        // distinctChanges drops repeated asset states, so the details consumer runs only when the
        // value actually changes.
        val assets = onMainThread(distinctChanges(repository.observeAssets()))
        disposables.add(assets.subscribe(AssetDetailsStateConsumer(this), ErrorSinkOne, Functions.EMPTY_ACTION))

        // This second subscription to the same stream has no distinctChanges, so StateCallback
        // sees every emission, repeats included.
        disposables.add(
                onMainThread(repository.observeAssets())
                        .subscribe(StateCallback(this, 16), ErrorSinkTwo, Functions.EMPTY_ACTION)
        )

        val transactionClicks = ActionUtils.observe(assetsLiveData)
        // Both relay inputs are the same click stream; ClickMapper turns each transaction click
        // into a result for TransactionsResultConsumer.
        disposables.add(
                un.f_2(RelayStreams.of(transactionClicks, transactionClicks), ClickMapper(this, 12))
                        .subscribe(TransactionsResultConsumer(this), ErrorSinkThree, Functions.EMPTY_ACTION)
        )

        val alertClicks = ActionUtils.observe(watchLiveData)
        // Same pattern for watch clicks, mapped by FlowMapper and handled by ResultCallback.
        disposables.add(
                un.f_2(RelayStreams.of(alertClicks, alertClicks), FlowMapper(this, 10))
                        .subscribe(ResultCallback(this, 14), ErrorSinkFour, Functions.EMPTY_ACTION)
        )

        // Balance and alert actions are moved to the main thread before their consumers run, since
        // those consumers drive UI state.
        disposables.add(
                onMainThread(ActionUtils.observe(balanceLiveData))
                        .subscribe(ActionConsumer(this, 11), ErrorSinkFive, Functions.EMPTY_ACTION)
        )

        disposables.add(
                onMainThread(ActionUtils.observe(alertsLiveData))
                        .subscribe(UiActionConsumer(this, 18), ErrorSinkSix, Functions.EMPTY_ACTION)
        )
    }

    /**
     * Loads params from the wallet stream, then hands each wallet to TransactionsLoader.
     */
    class AccountsLoader(val viewModel: AssetsViewModel) : Function<Unit, Any> {
        override fun apply(it: Unit): Any {
            val wallet = viewModel.assetRepository.observeWallet()
            return wn.k_2(vn.n_2(wallet), TransactionsLoader(viewModel))
        }
    }

    /**
     * Loads params from the asset-id stream, then hands each id to AlertsLoader.
     */
    class BalancesLoader(val viewModel: AssetsViewModel) : Function<Unit, Any> {
        override fun apply(it: Unit): Any {
            val assetId = viewModel.assetRepository.observeAssetId()
            return wn.k_2(vn.n_2(assetId), AlertsLoader(viewModel))
        }
    }

    /**
     * Posts the offline error text as a UrlOpened event, resolving the string from resources each
     * time it fires.
     */
    class ErrorMessageConsumer(val viewModel: AssetsViewModel) : Consumer<Unit> {
        override fun accept(it: Unit) {
            ActionUtils.post(viewModel.events, UiEvent.UrlOpened(viewModel.resources.getString(R.string.app_offline_error_text)))
        }
    }
}
