/*
 * A JSON-RPC request envelope for Gson; jsonrpc defaults to 2.0, and params is a raw Gson array.
 */
package app.evm.request

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class RpcBody(
    @SerializedName("id")
    val id: Long,
    @SerializedName("jsonrpc")
    val jsonRpc: String = "2.0",
    @SerializedName("method")
    val method: String,
    @SerializedName("params")
    val params: JsonArray,
)
