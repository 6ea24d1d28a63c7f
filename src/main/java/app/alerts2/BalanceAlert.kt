package app.alerts2

import app.asset4.Asset

/**
 * A balance alert as the screens show it: the backend's alert and the assets (of the asset list)
 * whose balances it watches.
 */
data class BalanceAlert(
    val alertItemEntity: BalanceAlertItemEntity,
    val assets: List<Asset>,
) {
    val id: String get() = alertItemEntity.id

    /** The stored alert, under the name the alert delete step matches alerts by (app.wallet.litecoin.MultiplexHandler kind 8). */
    val source: BalanceAlertItemEntity get() = alertItemEntity

    /** The stored alert, under the name the alert list's row mapping reads it by (app.navigation.AlertsActionDispatcher kind 1). */
    val item: BalanceAlertItemEntity get() = alertItemEntity
}
