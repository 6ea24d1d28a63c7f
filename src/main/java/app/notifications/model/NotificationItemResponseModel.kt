/*
 * Wraps one notification as Gson parses it: seen state, ids, type, message, timestamps, optional
 * icons and description, and a metadata object whose class is the type parameter. Callers choose
 * T, such as AlertMetaDataResponseModel or NotificationMetaDataResponseModel, to match the kind of
 * notification.
 */
package app.notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationItemResponseModel<T : BaseNotificationResponseModel>(
    @SerializedName("seen") private val seen: Boolean,
    @SerializedName("_id") private val id: String,
    @SerializedName("wallet_id") private val walletId: String,
    @SerializedName("type") private val type: String,
    @SerializedName("metaData") private val metaData: T,
    @SerializedName("message") private val message: String,
    @SerializedName("createdAt") private val createdAt: String,
    @SerializedName("updatedAt") private val updatedAt: String,
    @SerializedName("icons") private val icons: List<IconsResponseModel>?,
    @SerializedName("description") private val description: String?,
) {
    fun getCreatedAt(): String {
        return createdAt
    }

    fun getDescription(): String? {
        return description
    }

    /**
     * Null when the response has no icons key, so callers must handle both null and an empty list.
     */
    fun getIcons(): List<IconsResponseModel>? {
        return icons
    }

    fun getId(): String {
        return id
    }

    fun getMessage(): String {
        return message
    }

    /**
     * Gson can build metaData as T only when it is given the full parameterized type. Otherwise
     * the cast to T fails when this value is used.
     */
    fun getMetaData(): T {
        return metaData
    }

    fun isSeen() : Boolean {
        return seen
    }

    fun getType(): String {
        return type
    }

    fun getUpdatedAt(): String {
        return updatedAt
    }

    fun getWalletId(): String {
        return walletId
    }

}
