/*
 * Shows the user's price alerts and balance alerts as one list. The constructor takes its
 * interactors, gateways and mappers from the app component, and then calls loadAlerts(false) once.
 * loadAlerts combines the price-alert stream, joined with markets and assets once it has data,
 * with the balance-alert stream. It maps each pair of states into rows plus a loaded flag and
 * writes both to LiveData on every emission. Row clicks launch continuation objects in
 * viewModelScope and pass them this view model.
 */
package io.noone.androidwallet.ui.settings.alertsettings

import app.alerts2.PriceAlertAssetEntity
import app.alertsettings.ui.AlertsMessages
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.gateway.AssetsDataGateway
import app.alertsettings.ui.MergeWithAssetsFunction
import app.alerts2.PriceAlertItemEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import result.EvmResult
import app.alertsettings.ui.BalanceAlertClickContinuation
import app.alertsettings.ui.PriceAlertClickContinuation
import app.domain.interactors.BalanceAlertState
import app.event.UiEvent
import app.notifications.BalanceAlertsItem
import app.domain.interactors.BalanceAlertSubscriber
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.domain.interactors.PriceAlertSubscriber
import extensions.toConfigState
import app.api3.HistoryRepository
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import app.notifications.AlertMessageFullScreenItem
import app.notifications.BalanceAlertLoader
import items.EmptyRow
import app.list.LoadingItemModel
import app.notifications.PriceAlertLoader
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import common.ConfigState
import loadstate.mapData
import presentation.BalanceAlertRvModelMapper
import presentation.PriceAlertRvModelMapper

class AlertsListViewModel(args: Bundle) : BaseViewModel(args) {

    internal lateinit var priceAlertListInteractor: PriceAlertSubscriber
    internal lateinit var alertInteractor: BalanceAlertSubscriber
    private lateinit var marketGateway: HistoryRepository
    private lateinit var alertsFormatter: PriceAlertRvModelMapper
    private lateinit var alertsRepository: BalanceAlertRvModelMapper
    private lateinit var alertSettingsController: AlertsMessages
    private lateinit var alertPreferences: PriceAlertAnalyticsTracker
    internal lateinit var assetsProvider: AssetsDataGateway
    /** Holds the balance alert that a click opens for editing. */
    internal lateinit var editBalanceAlertInteractor: BalanceAlertState

    init {
        val appComponent = App.appComponent
        priceAlertListInteractor = PriceAlertSubscriber(appComponent.profileRepositoryProvider.get(), appComponent.sendPushTokenUseCaseProvider.get())
        alertInteractor = BalanceAlertSubscriber(appComponent.balanceAlertGatewayProvider.get(), appComponent.sendPushTokenUseCaseProvider.get())
        marketGateway = appComponent.marketGatewayProvider.get()
        alertsFormatter = PriceAlertRvModelMapper(appComponent.resourcesRepository)
        alertsRepository = BalanceAlertRvModelMapper(appComponent.resourcesRepository)
        alertSettingsController = AlertsMessages(appComponent.resourcesRepository)
        alertPreferences = appComponent.analyticsTracker
        assetsProvider = appComponent.assetsGatewayProvider.get()
        // Provides the state that holds the balance alert a click opens for editing.
        editBalanceAlertInteractor = appComponent.editBalanceAlertInteractorProvider.get()
    }

    /** The balance alerts' row mapper under the name the alert list's steps read it by (app.navigation.AlertsActionDispatcher kind 1). */
    val balanceAlertsItemRvModelMapper: BalanceAlertRvModelMapper get() = alertsRepository

    /** The price alerts' row mapper (app.navigation.ActionDispatcher kind 1). */
    val priceAlertItemRvModelMapper: PriceAlertRvModelMapper get() = alertsFormatter

    /** The orders the alert list shows its alerts in. */
    class AlertOrder {
        /** Price alerts, the newest first. */
        class PriceAlertAssetFilter : Comparator<PriceAlertAssetEntity> {
            /**
             * Comparing b to a reverses the natural order. With a.createdAt 1 and b.createdAt 5,
             * the result is positive, so the alert created at 1 sorts after the one created at 5.
             */
            override fun compare(a: PriceAlertAssetEntity, b: PriceAlertAssetEntity): Int =
                b.alert.createdAt.compareTo(a.alert.createdAt)
        }

        /** Balance alerts, the newest first (as loadAlerts lists them). */
        class BalanceAlertFilter : Comparator<app.alerts2.BalanceAlert> {
            /**
             * The order is the same as for price alerts, but it compares the createdAt of each
             * balance alert's alertItemEntity.
             */
            override fun compare(a: app.alerts2.BalanceAlert, b: app.alerts2.BalanceAlert): Int =
                b.alertItemEntity.createdAt.compareTo(a.alertItemEntity.createdAt)
        }
    }

    /**
     * The public vals below expose these same MutableLiveData instances, so callers can also write
     * to them.
     */
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState = _loadingState
    private val _alertItems = MutableLiveData<List<LoadingItemModel>>()
    val alertItems = _alertItems
    /**
     * The collection started by the latest loadAlerts call. It is null only before the first call.
     */
    private var loadJob: Job? = null

    /**
     * This block must come after loadJob's declaration. If it came before, the `= null`
     * initializer would run after loadAlerts and overwrite the job it had just started.
     */
    init {
        loadAlerts(false)
    }

    /** A price alert's row: opens the alert (its builder, with the alert's asset). */
    fun onPriceAlertClick(id: String) {
        // The continuation is launched in viewModelScope and receives this view model together
        // with the alert id.
        viewModelScope.launch { PriceAlertClickContinuation(this@AlertsListViewModel, id).execute() }
    }

    /** A balance alert's row: opens it for editing. */
    fun onBalanceAlertClick(item: LoadingItemModel) {
        // Only a BalanceAlertsItem may be passed here; any other row type makes the cast throw a
        // ClassCastException.
        viewModelScope.launch { BalanceAlertClickContinuation(this@AlertsListViewModel, (item as BalanceAlertsItem).id).execute() }
    }

    /** The header's action (app.navigation.NavClickListener kind 1): leaves the screen, as its back action does. */
    fun onActionClick() {
        events.value = UiEvent.Back
    }

    /** The error row's retry: loads both lists again. */
    fun onRefreshClick() = loadAlerts(true)

    /**
     * Each call launches a new collection in viewModelScope and cancels the earlier one, so only
     * the latest writes to the LiveData.
     */
    fun loadAlerts(alertState: Boolean) {
        // Cancelling first stops the old collection from writing stale rows after the new one
        // starts.
        loadJob?.cancel()
        // flatMapLatest drops the previous markets-and-assets combine each time a new price-alert
        // state arrives. While the state is Loading or EmptyResult, markets and assets are not
        // requested, and the state passes on through mapData with an empty list.
        val priceAlerts = priceAlertListInteractor.priceAlertGateway.observePriceAlerts(null, alertState)
            .flatMapLatest { state ->
                if (state !is ConfigState.EmptyResult && state !is ConfigState.Loading) {
                    // combine emits only after both markets and assets have produced a state, and
                    // it re-merges every time either one changes.
                    val markets = marketGateway.observeMarkets().toConfigState()
                    val assets = assetsProvider.loadAssets().toFlowable().asFlow().toConfigState()
                    combine(markets, assets) { marketsState, assetsState ->
                        mergeWithAssets(state, marketsState, assetsState)
                    }
                } else {
                    flowOf(state.mapData { emptyList<PriceAlertAssetEntity>() })
                }
            }

        // Rows appear only after both the price and balance streams have emitted once. After that,
        // any change from either stream rebuilds the whole list.
        loadJob = combine(
            priceAlerts,
            alertInteractor.balanceAlertGateway.observeAlerts(alertState)
        ) { priceAlertsState, balanceAlertsState ->
            val priceState = priceAlertsState.mapData { alerts ->
                alerts.sortedByDescending { it.alert.createdAt }.map { alertsFormatter.map(it) }
            }
            // Both sections are sorted newest first by createdAt before being mapped to rows, so
            // their order does not depend on how the gateway returns them.
            val balanceState = balanceAlertsState.mapData { alerts ->
                alerts.sortedByDescending { it.alertItemEntity.createdAt }.map { alertsRepository.map(it) }
            }
            val isPriceLoading = priceState is ConfigState.Loading
            // True once neither section is loading
            val isLoaded = !isPriceLoading && balanceState !is ConfigState.Loading
            val balanceAlertsTitle = alertSettingsController.balanceAlertsTitle
            val priceAlertsTitle = alertSettingsController.priceAlertsTitle
            // While either section is Loading, the else branch shows a skeleton. That skeleton is
            // each section's title followed by three loader rows, eight rows in all.
            val items: List<LoadingItemModel> = if (!isPriceLoading && balanceState !is ConfigState.Loading) {
                val noPriceAlerts = AlertsMessages.isEmptyState(priceState)
                val resources = alertSettingsController.resourcesRepository
                // When both sections are empty states, the list is a single full-screen message
                // built from two string resources.
                if (noPriceAlerts && AlertsMessages.isEmptyState(balanceState)) {
                    listOf(AlertMessageFullScreenItem(resources.getString(2131952030), resources.getString(2131952029)))
                } else if ((priceState !is ConfigState.SwapReady && priceState !is ConfigState.SwapIdle) ||
                    (balanceState !is ConfigState.SwapReady && balanceState !is ConfigState.SwapIdle)
                ) {
                    if (priceState !is ConfigState.EmptyResult && balanceState !is ConfigState.EmptyResult) {
                        listOf(AlertMessageFullScreenItem(resources.getString(2131952030), resources.getString(2131952029)))
                    } else {
                        listOf(EmptyRow)
                    }
                } else {
                    // A section adds its title only when hasItems holds, so a ready but empty
                    // section adds no rows at all.
                    val priceItems: List<LoadingItemModel> = if (AlertsMessages.hasItems(priceState)) {
                        listOf(
                            priceAlertsTitle,
                            *(priceState as ConfigState.SwapReady<List<LoadingItemModel>>).data.toTypedArray()
                        )
                    } else {
                        emptyList()
                    }
                    val balanceItems: List<LoadingItemModel> = if (AlertsMessages.hasItems(balanceState)) {
                        listOf(
                            balanceAlertsTitle,
                            *(balanceState as ConfigState.SwapReady<List<LoadingItemModel>>).data.toTypedArray()
                        )
                    } else {
                        emptyList()
                    }
                    // The price alerts always come before the balance alerts.
                    priceItems + balanceItems
                }
            } else {
                listOf(
                    priceAlertsTitle,
                    *List(3) { PriceAlertLoader }.toTypedArray(),
                    balanceAlertsTitle,
                    *List(3) { BalanceAlertLoader }.toTypedArray()
                )
            }
            // The flag travels with the rows so both LiveData values are set together in onEach.
            Pair(items, isLoaded)
        }
            .onEach { (items, isLoaded) ->
                _alertItems.value = items
                // loadingState receives isLoaded, so true means both sections have finished
                // loading and false means at least one is still loading.
                _loadingState.value = isLoaded
            }
            .launchIn(viewModelScope)
    }

    /**
     * The price alerts with the asset each one is for (the first commit's merge step
     * app.alertsettings.ui.MergeWithAssetsFunction): the alerts' names and icons come from the loaded markets and
     * assets; when neither list could be loaded, the failure of the markets (else of the assets) is the state.
     */
    private suspend fun mergeWithAssets(
        alerts: ConfigState<List<PriceAlertItemEntity>>,
        markets: EvmResult<*>,
        assets: EvmResult<*>,
    ): ConfigState<List<PriceAlertAssetEntity>> = suspendCoroutineUninterceptedOrReturn { continuation ->
        MergeWithAssetsFunction(alerts, this, null).invoke(markets, assets, continuation)
    }
}
