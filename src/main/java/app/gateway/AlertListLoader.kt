/*
 * Turns a list of alerts into a Single. The Single zips the gateway's assets source with its fiat
 * currency source, then hands both results and the alerts to AlertListCombiner mode 1.
 */
package app.gateway

import combine.AlertListCombiner
import flowops.BalanceFlow
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AlertListLoader(val gateway: BalanceAlertDataGateway) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val alerts = value as List<*>
        val assets = BalanceFlow(gateway.assetsGateway.observeAssets())
        return Single.zip(
            assets,
            BalanceFlow(gateway.fiatCurrencyGateway.fiatCurrencies()),
            AlertListCombiner(1, alerts, gateway)
        )
    }
}
