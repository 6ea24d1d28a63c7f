/*
 * Gson request body for updating an alert, carrying only the new target price and the notification
 * settings.
 */
package di2

import com.google.gson.annotations.SerializedName

data class UpdatePriceAlertRequest(
    @SerializedName("target_price")
    val targetPrice: String,
    @SerializedName("notifications")
    val notifications: AlertNotificationsRequestItem,
)
