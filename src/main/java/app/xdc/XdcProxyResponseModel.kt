/*
 * Gson-parsed JSON-RPC reply in which only result is public; result stays null when that field is
 * absent.
 */
package app.xdc

import com.google.gson.annotations.SerializedName

data class XdcProxyResponseModel(
    @SerializedName("id")
    private var id: Int? = null,

    @SerializedName("jsonrpc")
    private var jsonrpc: String? = null,

    @SerializedName("result")
    var result: String? = null
)
