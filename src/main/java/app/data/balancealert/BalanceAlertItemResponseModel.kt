/*
 * Gson maps one balance alert from the server response onto this immutable model, with each
 * property bound to its JSON key by SerializedName.
 */
package app.data.balancealert

import app.model4.NotificationsResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Only startingPrice is nullable with a default of 0.0, while targetPrice arrives as a string
 * rather than a number.
 */
data class BalanceAlertItemResponseModel(
    @SerializedName("notifications")
    val notifications: NotificationsResponseModel,
    @SerializedName("assets")
    val assets: List<String>,
    @SerializedName("total_balance")
    val totalBalance: Boolean,
    @SerializedName("starting_price")
    val startingPrice: Double? = 0.0,
    @SerializedName("_id")
    val id: String,
    @SerializedName("target_price")
    val targetPrice: String,
    @SerializedName("wallet_id")
    val walletId: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("fiat")
    val fiat: String
)
