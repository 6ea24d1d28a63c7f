/*
 * Gson request body for creating a price alert; the asset id goes under the asset key and the
 * target price is sent as a string.
 */
package di2

import com.google.gson.annotations.SerializedName

data class CreatePriceAlertRequest(
    @SerializedName("asset")
    val assetId: String,
    @SerializedName("target_price")
    val targetPrice: String,
    @SerializedName("fiat")
    val fiat: String,
    @SerializedName("notifications")
    val notifications: AlertNotificationsRequestItem,
)
