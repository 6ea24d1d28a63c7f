/*
 * Gson query body pairing an id selector with a hidden value, serialized under "_id" and "hidden".
 */
package app.assets3

import com.google.gson.annotations.SerializedName

data class AssetImagesQueryRequest(
    @SerializedName("_id")
    private val id: ImagesQueryIdRequest,
    @SerializedName("hidden")
    private val hidden: String = ""
)
