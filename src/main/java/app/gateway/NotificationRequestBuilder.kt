/*
 * Creates a balance alert for one wallet. It builds a JSON body from the stored assets, target
 * price, total-balance flag and push setting, with the fiat code taken from the first argument. It
 * posts the body through the alert API and passes the reply to toBalanceAlert.
 */
package app.gateway

import app.alerts2.NotificationEntity
import app.fiat.FiatCurrency
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.functions.BiFunction

internal class NotificationRequestBuilder(
    val dataSource: BalanceAlertDataGateway,
    val assets: ArrayList<String>,
    val targetPrice: Double,
    val totalBalance: Boolean,
    val notificationSettings: NotificationEntity
) : BiFunction<FiatCurrency, String, Any> {

    override fun apply(currentFiatCurrency: FiatCurrency, walletId: String): Any = dataSource.balanceAlertApi
        .createWalletAlert(
            walletId,
            JsonObject().apply {
                // Asset ids go into a JSON array in list order; an empty list still sends an empty
                // "assets" array.
                JsonArray().apply {
                    assets.forEach(::add)
                }.also { array ->
                    add("assets", array)
                }
                addProperty("target_price", targetPrice)
                addProperty("total_balance", totalBalance)
                addProperty("fiat", currentFiatCurrency.code)
                // Push is the only notification setting sent, and it is nested under
                // "notifications".
                add(
                    "notifications",
                    JsonObject().apply {
                        addProperty("push", notificationSettings.push)
                    }
                )
            }
        ).flatMap(dataSource::toBalanceAlert)

}
