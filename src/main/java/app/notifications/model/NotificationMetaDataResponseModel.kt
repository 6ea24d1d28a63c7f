/*
 * Holds a notification's hash and an optional amount, which stays null when absent, alongside the
 * base class's assets and wallet id.
 */
package app.notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationMetaDataResponseModel(
    @SerializedName("hash") private val hash: String,
    @SerializedName("amount") private val amount: String? = null,
) : BaseNotificationResponseModel() {
    fun getAmount(): String? {
        return amount
    }

    fun getHash(): String {
        return hash
    }
}
