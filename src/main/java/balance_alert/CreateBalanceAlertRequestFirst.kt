package balance_alert

import com.google.gson.annotations.SerializedName
import di2.AlertNotificationsRequestItem

/**
 * A new balance alert: the watched assets, whether their total balance (else each balance) is
 * compared, the target price (as text, so its decimals stay) in the given fiat, and the channels.
 */
data class CreateBalanceAlertRequestFirst(
    @SerializedName("assets")
    val assets: List<String>,
    @SerializedName("total_balance")
    val totalBalance: Boolean,
    @SerializedName("target_price")
    val targetPrice: String,
    @SerializedName("fiat")
    val fiat: String,
    @SerializedName("notifications")
    val notifications: AlertNotificationsRequestItem,
)
