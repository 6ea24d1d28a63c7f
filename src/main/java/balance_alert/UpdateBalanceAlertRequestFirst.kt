package balance_alert

import com.google.gson.annotations.SerializedName
import di2.AlertNotificationsRequestItem

/**
 * A balance alert's new settings; the fiat it was made in stays.
 */
data class UpdateBalanceAlertRequestFirst(
    @SerializedName("assets")
    val assets: List<String>,
    @SerializedName("total_balance")
    val totalBalance: Boolean,
    @SerializedName("target_price")
    val targetPrice: String,
    @SerializedName("notifications")
    val notifications: AlertNotificationsRequestItem,
)
