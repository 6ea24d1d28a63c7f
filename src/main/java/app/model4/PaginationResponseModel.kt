/*
 * Generic Gson-mapped page of results, where the JSON "rows" array fills data alongside total and
 * paging counters.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class PaginationResponseModel<T>(
    @SerializedName("rows") val data: List<T>,
    @SerializedName("total") val total: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalPages") val totalPages: Int
)
