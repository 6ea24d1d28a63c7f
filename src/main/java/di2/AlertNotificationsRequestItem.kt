/*
 * Gson request part holding whether push notifications are on, serialized under the push key.
 */
package di2

import com.google.gson.annotations.SerializedName

data class AlertNotificationsRequestItem(
    @SerializedName("push")
    val push: Boolean,
)
