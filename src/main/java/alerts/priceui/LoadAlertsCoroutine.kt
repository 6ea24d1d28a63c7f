/*
 * Streams the asset's price alerts into list rows and a pair of loading flags, both posted to the
 * view model's live data. Each emitted state has its alert list mapped to row models using the
 * asset's short name. The collector then picks the rows and flags for that state. Any upstream
 * failure is swallowed and replaced by an empty row.
 */
package alerts.priceui

import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import app.bundle.CollectionUtils
import app.bundle.ignore
import app.list.EmptyRow
import app.notifications.PriceAlertLoader
import app.notifications.PriceAlertsItem
import common.ConfigState
import loadstate.mapData
import io.noone.androidwallet.ui.alerts.price_alerts.PriceAlertsListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

object LoadAlertsCoroutine {
  suspend operator fun invoke(model: PriceAlertsListViewModel) {
    val asset = model.fetchAsset(model.assetId)

    model.priceAlertsListInteractor.priceAlertGateway.observePriceAlerts(model.assetId, true)
        .map { state -> state.mapData(AlertsCollector.AlertItemMapper(model, asset)) }
        .catch { t ->
          ignore(t)

          val b = CollectionUtils.wrapSingleton(EmptyRow)

          model.alertsLiveData.postValue(b)

          val emptyPair = false to false

          model.loadingLiveData.postValue(emptyPair)
        }
        .collect(AlertsCollector(model))
  }

  class AlertsCollector(private val model: PriceAlertsListViewModel) : FlowCollector<ConfigState<List<Any>>> {
    override suspend fun emit(value: ConfigState<List<Any>>) {
      val content = value

      val messageItem = model.priceAlertUiListMapper.messageItem

      // Order matters: a ready state with an empty list fails the second branch and falls to the
      // else, so it shows the message item, not the empty row.
      val a = when {
        content is ConfigState.Loading -> CollectionUtils.wrapSingleton(PriceAlertLoader)
        content is ConfigState.SwapReady && content.data.isNotEmpty() -> content.data
        content is ConfigState.SwapIdle -> CollectionUtils.wrapSingleton(messageItem)
        content is ConfigState.EmptyResult -> CollectionUtils.wrapSingleton(EmptyRow)
        else -> CollectionUtils.wrapSingleton(messageItem)
      }

      model.alertsLiveData.postValue(a)

      // Loading yields (true, false), an empty result yields (false, false) and every other state
      // yields (true, true).
      val loadingState = when {
        content is ConfigState.EmptyResult -> false to false
        content is ConfigState.Loading -> true to false
        else -> true to true
      }

      model.loadingLiveData.postValue(loadingState)
    }

    class AlertItemMapper(private val model: PriceAlertsListViewModel, private val asset: PriceAlertCryptoEntity)
      : (List<PriceAlertItemEntity>) -> List<PriceAlertsItem> {
      operator override fun invoke(alerts: List<PriceAlertItemEntity>): List<PriceAlertsItem>
          = alerts.map { model.priceAlertItemRvModelMapper.map(it, asset.shortName) }
    }
  }
}
