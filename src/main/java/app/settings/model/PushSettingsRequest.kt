/*
 * Gson request body for push notification settings: three on/off flags for transaction, purchase
 * and exchange, nested under the key pushes.
 */
package app.settings.model

import com.google.gson.annotations.SerializedName

class PushSettingsRequest(
    @SerializedName("pushes")
    private val pushes: PushOptions?
) {
    class PushOptions(
        @SerializedName("transaction") private val transaction: Boolean,
        @SerializedName("purchase") private val purchase: Boolean,
        @SerializedName("exchange") private val exchange: Boolean
    )
}
