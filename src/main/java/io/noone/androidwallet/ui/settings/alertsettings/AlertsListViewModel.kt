package io.noone.androidwallet.ui.settings.alertsettings

import alertmodule.AlertsModule
import app.erc20.send.MultiFunctionAdapter
import app.alerts2.PriceAlertAssetEntity
import app.alertsettings.ui.AlertsMessages
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import assetgateway.AssetGatewayHolder
import app.di8.AlertsComponentImpl
import app.domain.interactors.BalanceAlertSubscriber
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.domain.interactors.PriceAlertSubscriber
import extensions.toConfigState
import gateway.MarketEntityGateway
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import app.notifications.AlertMessageFullScreenItem
import app.notifications.BalanceAlertLoader
import app.list.EmptyRow
import app.list.LoadingItemModel
import app.notifications.PriceAlertLoader
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import common.ConfigState
import loadstate.mapData
import presentation.PriceAlertRvModelMapper

class AlertsListViewModel(args: Bundle) : BaseViewModel(args) {

    private lateinit var priceAlertListInteractor: PriceAlertSubscriber
    private lateinit var alertInteractor: BalanceAlertSubscriber
    private lateinit var marketGateway: MarketEntityGateway
    private lateinit var alertsFormatter: PriceAlertRvModelMapper
    private lateinit var alertsRepository: MultiFunctionAdapter
    private lateinit var alertSettingsController: AlertsMessages
    private lateinit var alertPreferences: PriceAlertAnalyticsTracker
    private lateinit var assetsProvider: AssetGatewayHolder

    init {
        val component = App.component()
        val alertsModule = AlertsModule()
        val appComponent = component.appComponentImpl
        val alertsComponent = AlertsComponentImpl(appComponent, alertsModule)
        // Publishes the component globally for the lifetime of this view model; onCleared resets
        // it to null.
        App.alertsComponent = alertsComponent
        priceAlertListInteractor = alertsComponent.priceAlertListInteractorProvider.get()
        alertInteractor = appComponent.alertInteractor()
        marketGateway = appComponent.marketGatewayProvider.get()
        alertsFormatter = PriceAlertRvModelMapper(appComponent.resourcesProvider.get())
        alertsRepository = MultiFunctionAdapter(appComponent.resourcesProvider.get())
        alertSettingsController = AlertsMessages(appComponent.resourcesProvider.get())
        alertPreferences = alertsComponent.alertPreferencesProvider.get()
        assetsProvider = appComponent.assetsProvider()
    }

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState = _loadingState
    private val _alertItems = MutableLiveData<List<LoadingItemModel>>()
    val alertItems = _alertItems

    init {
        loadAlerts(false)
    }

    /**
     * Drops the global reference set in init so the alerts component does not outlive this screen.
     */
    public override fun onCleared() {
        App.alertsComponent = null
    }

    /**
     * Each call launches a new collection in viewModelScope; earlier collections keep running, so
     * both can write to the LiveData.
     */
    fun loadAlerts(alertState: Boolean) {
        val priceAlerts = priceAlertListInteractor.priceAlertGateway.observePriceAlerts(null, alertState)
            .flatMapLatest { state ->
                if (state !is ConfigState.EmptyResult && state !is ConfigState.Loading) {
                    val markets = marketGateway.getMarkets().toConfigState()
                    val assets = assetsProvider.assetsGateway.observeAssets(null, null, null).asFlow().toConfigState()
                    combine(markets, assets) { marketsState, assetsState ->
                        state.mapData { alerts -> alerts.map { PriceAlertAssetEntity(it, marketsState, assetsState) } }
                    }
                } else {
                    flowOf(state.mapData { emptyList<PriceAlertAssetEntity>() })
                }
            }

        combine(
            priceAlerts,
            alertInteractor.alertGateway.observeBalanceAlerts(alertState)
        ) { priceAlertsState, balanceAlertsState ->
            val priceState = priceAlertsState.mapData { alerts ->
                alerts.sortedByDescending { it.alert.createdAt }.map { alertsFormatter.map(it) }
            }
            val balanceState = balanceAlertsState.mapData { alerts ->
                alerts.sortedByDescending { it.alert.createdAt }.map { alertsRepository.map(it) }
            }
            val isPriceLoading = priceState is ConfigState.Loading
            // True once neither section is loading
            val isLoaded = !isPriceLoading && balanceState !is ConfigState.Loading
            val balanceAlertsTitle = alertSettingsController.balanceAlertsTitle
            val priceAlertsTitle = alertSettingsController.priceAlertsTitle
            // Until both sections leave Loading, placeholders are shown instead.
            val items: List<LoadingItemModel> = if (!isPriceLoading && balanceState !is ConfigState.Loading) {
                val noPriceAlerts = AlertsMessages.hasNoAlerts(priceState)
                val resources = alertSettingsController.resources
                // When neither section has alerts, one full screen message replaces the whole
                // list.
                if (noPriceAlerts && AlertsMessages.hasNoAlerts(balanceState)) {
                    listOf(AlertMessageFullScreenItem(resources.getString(2131952030), resources.getString(2131952029)))
                } else if ((priceState !is ConfigState.SwapReady && priceState !is ConfigState.SwapIdle) ||
                    (balanceState !is ConfigState.SwapReady && balanceState !is ConfigState.SwapIdle)
                ) {
                    // If neither section is EmptyResult, the full screen message is shown again;
                    // otherwise a single empty row is shown.
                    if (priceState !is ConfigState.EmptyResult && balanceState !is ConfigState.EmptyResult) {
                        listOf(AlertMessageFullScreenItem(resources.getString(2131952030), resources.getString(2131952029)))
                    } else {
                        listOf(EmptyRow)
                    }
                } else {
                    // The cast relies on hasAlerts being true only for SwapReady; a section
                    // without alerts contributes nothing, including no title.
                    val priceItems: List<LoadingItemModel> = if (AlertsMessages.hasAlerts(priceState)) {
                        listOf(
                            priceAlertsTitle,
                            *(priceState as ConfigState.SwapReady<List<LoadingItemModel>>).data.toTypedArray()
                        )
                    } else {
                        emptyList()
                    }
                    val balanceItems: List<LoadingItemModel> = if (AlertsMessages.hasAlerts(balanceState)) {
                        listOf(
                            balanceAlertsTitle,
                            *(balanceState as ConfigState.SwapReady<List<LoadingItemModel>>).data.toTypedArray()
                        )
                    } else {
                        emptyList()
                    }
                    priceItems + balanceItems
                }
            } else {
                // Loading skeleton: each title followed by three loader rows, eight items in all.
                listOf(
                    priceAlertsTitle,
                    *List(3) { PriceAlertLoader }.toTypedArray(),
                    balanceAlertsTitle,
                    *List(3) { BalanceAlertLoader }.toTypedArray()
                )
            }
            // isLoaded goes with the items so loadingState is true exactly when real content, not
            // loaders, is shown.
            Pair(items, isLoaded)
        }
            .onEach { (items, isLoaded) ->
                _alertItems.k(items)
                _loadingState.k(isLoaded)
            }
            .launchIn(viewModelScope)
    }
}
