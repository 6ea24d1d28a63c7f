/*
 * Gson body that names a module and action for one address and asks for a single page of the given
 * pageSize.
 */
package app.xdc

import com.google.gson.annotations.SerializedName

data class XdcTransactionsRequestModel(
    @SerializedName("module")
    private val module: String,

    @SerializedName("action")
    private val action: String,

    @SerializedName("address")
    private val address: String,

    @SerializedName("page")
    private val page: Int,

    @SerializedName("pageSize")
    private val pageSize: Int
)
