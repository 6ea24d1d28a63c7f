/*
 * Gson model of asset statistics; either field stays null when its key is absent.
 */
package app.assets3

import com.google.gson.annotations.SerializedName

data class AssetsStatsResponse(
    @SerializedName("updatedAt")
    private val updatedAt: String? = null,
    @SerializedName("total")
    private val total: Int? = null,
)
