/*
 * Gson model of one asset record: its "_id" and its logos object.
 */
package app.assets3

import com.google.gson.annotations.SerializedName

data class AssetImagesResponse(
    @SerializedName("_id")
    val assetId: String,
    @SerializedName("logos")
    val logos: LogosResponse,
)
