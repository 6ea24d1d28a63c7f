/*
 * Gson body of a JSON-RPC 2.0 call carrying a method name and string params, with the id
 * defaulting to 1.
 */
package app.xdc

import com.google.gson.annotations.SerializedName

data class XdcProxyRequestModel(
    @SerializedName("id")
    private val id: Int = 1,

    @SerializedName("method")
    private val method: String,

    @SerializedName("jsonrpc")
    private val jsonrpc: String = "2.0",

    @SerializedName("params")
    private val params: List<String> = emptyList()
)
