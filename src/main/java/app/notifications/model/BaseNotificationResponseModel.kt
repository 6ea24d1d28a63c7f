/*
 * Shared base for notification metadata. Its asset list can come under "assets", "asset" or
 * "asset_id" and is read through AssetDeserializer.
 */
package app.notifications.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import io.noone.androidwallet.data.network.notifications.AssetDeserializer

open class BaseNotificationResponseModel(
    @field:JsonAdapter(AssetDeserializer::class) @field:SerializedName(
        value = "assets", alternate = ["asset", "asset_id"]
    ) private val assets: List<String> = emptyList(),
    @SerializedName("wallet_id") private val walletId: String = "",
) {
    /**
     * The nullable cast lets orEmpty return an empty list if Gson left the field null despite its
     * non-null type.
     */
    fun getAssets(): List<String> = (assets as List<String>?).orEmpty()
}
