package combine

import app.alerts2.BalanceAlert
import app.asset4.Asset
import app.data.balancealert.BalanceAlertItemResponseModel
import app.fiat.FiatCurrency
import app.gateway.BalanceAlertDataGateway
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Joins fetched alerts with the asset and fiat currency snapshots, by [kind]. Kind 1 (app.gateway.AlertListLoader):
 * each alert of the backend's list as the app's balance alert, through the gateway's asset mapper (the alert's fiat
 * symbol from the fiat list, its assets from the asset list).
 */
class AlertListCombiner(
    private val kind: Int,
    private val alerts: List<*>,
    private val gateway: BalanceAlertDataGateway,
) : BiFunction<List<Asset>, List<FiatCurrency>, List<BalanceAlert>> {
    override fun apply(assets: List<Asset>, fiatCurrencies: List<FiatCurrency>): List<BalanceAlert> = when (kind) {
        1 -> alerts.map {
            gateway.balanceAlertAssetEntityMapper.toBalanceAlert(it as BalanceAlertItemResponseModel, assets, fiatCurrencies)
        }
        else -> throw IllegalStateException("AlertListCombiner has no step of kind $kind")
    }
}
