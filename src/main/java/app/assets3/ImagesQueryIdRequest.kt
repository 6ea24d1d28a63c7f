package app.assets3

import com.google.gson.annotations.SerializedName

/**
 * Request body listing image ids under the "$in" key.
 */
data class ImagesQueryIdRequest(
    @SerializedName("\$in")
    val ids: List<String>,
)
