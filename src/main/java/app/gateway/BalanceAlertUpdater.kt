/*
 * Builds the JSON body that updates one wallet balance alert, holding the asset ids, target price,
 * total-balance flag and push setting. It sends the body for the given wallet id, then maps the
 * API response through BalanceLoader so the response is joined with assets and fiat currencies.
 */
package app.gateway

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.alerts2.NotificationEntity
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import singleops.MappedObservable

class BalanceAlertUpdater(
    val gateway: BalanceAlertDataGateway,
    val alertId: String,
    val assets: ArrayList<String>,
    val targetPrice: Double,
    val totalBalance: Boolean,
    val notification: NotificationEntity,
) : Function<Any, Any> {
    override fun apply(walletIdValue: Any): Any {
        val walletId = walletIdValue as String
        val api = gateway.balanceAlertApi
        val body = JsonObject()
        val assetArray = JsonArray()
        // Asset ids are copied in list order, and an empty list still sends an empty "assets"
        // array.
        for (asset in assets) {
            assetArray.add(asset)
        }
        body.add("assets", assetArray)
        body.addProperty("target_price", targetPrice)
        body.addProperty("total_balance", totalBalance)
        // The push flag is nested under a "notifications" object rather than set at the top level
        // of the body.
        val notifications = JsonObject()
        notifications.addProperty("push", notification.push)
        body.add("notifications", notifications)
        val request = api.updateWalletAlert(walletId, alertId, body)
        return MappedObservable(request, BalanceLoader(gateway))
    }
}
