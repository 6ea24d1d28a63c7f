package app.model4

import com.google.gson.annotations.SerializedName

/**
 * One page of results; the JSON field "rows" maps to data.
 */
data class PaginationResponseModel<T>(
    @SerializedName("rows") val data: List<T>,
    @SerializedName("total") val total: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalPages") val totalPages: Int
) {
    /** The page's items under their JSON name (app.flow3.ValueDispatcher kind 3 reads a page of asset images so). */
    val rows: List<T> get() = data
}
