/*
 * Carries a price alert's metadata as parsed by Gson: its id, notification settings and target
 * price, plus the assets and wallet id from the base class. Only the id, notifications and target
 * price are exposed. The timestamps have no accessor.
 */
package app.notifications.model

import app.model4.NotificationsResponseModel
import com.google.gson.annotations.SerializedName

data class AlertMetaDataResponseModel(
    @SerializedName("_id") private val id: String,
    @SerializedName("notifications") private val notifications: NotificationsResponseModel,
    @SerializedName("target_price") private val targetPrice: String,
    @SerializedName("createdAt") private val createdAt: String,
    @SerializedName("updatedAt") private val updatedAt: String,
) : BaseNotificationResponseModel() {

    val alertId: String
        get() = id

    fun getNotifications(): NotificationsResponseModel {
        return notifications
    }

    val alertTargetPrice: String
        get() = targetPrice
}
