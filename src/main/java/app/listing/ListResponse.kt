/*
 * Gson-mapped page of listing rows, together with the total count that the source reports.
 */
package app.listing

import com.google.gson.annotations.SerializedName

data class ListResponse(
    @SerializedName("rows") val rows: List<ListRowModel>,
    @SerializedName("total") val total: Int,
)
