package io.noone.androidwallet.ui.alerts.price_alerts

import alerts.PriceAlertBuilderType
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.alerts2.PriceAlertCryptoEntity
import app.domain.interactors.PriceAlertSubscriber
import app.list.LoadingItemModel
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import presentation.PriceAlertItemRvModelMapper
import presentation.PriceAlertUiListMapper

/**
 * The price alerts of one asset (arguments args_asset_id, and args_source: the ordinal of where the list was opened
 * from, which the alert builder it opens is told): the rows of the list and whether its button and content show.
 */
class PriceAlertsListViewModel(args: Bundle?) : BaseViewModel(args) {
    /** The screen's arguments (app.media.ViewModelFactoryAction kind 3 reads the source from them). */
    @JvmField val args: Bundle? = args
    val assetId: String = args?.getString("args_asset_id").orEmpty()
    val uiState = MutableLiveData(PriceAlertBuilderType.entries[args?.getInt("args_source") ?: 0])

    private val appComponent = App.appComponent
    val priceAlertsListInteractor =
        PriceAlertSubscriber(appComponent.profileRepositoryProvider.get(), appComponent.sendPushTokenUseCaseProvider.get())
    val priceAlertItemRvModelMapper = PriceAlertItemRvModelMapper(appComponent.resourcesRepository)
    val priceAlertUiListMapper = PriceAlertUiListMapper(appComponent.resourcesRepository)

    /** The rows: alerts, loaders or the message (the load posts them as a plain list). */
    val alertsLiveData = MutableLiveData<List<Any>>()
    @Suppress("UNCHECKED_CAST")
    val alerts: LiveData<List<LoadingItemModel>> get() = alertsLiveData as LiveData<List<LoadingItemModel>>
    /** (the add button shows, the content shows). */
    val loadingLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val loadingState: LiveData<Pair<Boolean, Boolean>> get() = loadingLiveData
    /** The running load of the list (a refresh cancels it first). */
    var loadJob: Job? = null

    /** The asset of the asset list with this id. */
    suspend fun fetchAsset(id: String): PriceAlertCryptoEntity {
        val asset = appComponent.assetsGatewayProvider.get().getAssets(null, null, null).first { it.identifier == id }
        return PriceAlertCryptoEntity(asset.identifier, asset.name, asset.shortName, asset.lightLogo, asset.darkLogo)
    }
}
