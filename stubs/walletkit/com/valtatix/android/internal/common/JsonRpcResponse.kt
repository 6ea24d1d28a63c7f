// Stand-in for the WalletConnect SDK's JSON-RPC response (the SDK is not served): what app/walletconnect/SignMappers builds.
package com.valtatix.android.internal.common

/** The answer to a JSON-RPC request, by its id: a result or an error. */
sealed class JsonRpcResponse {
    data class JsonRpcResult(val id: Long, val result: Any?) : JsonRpcResponse()

    data class JsonRpcError(val id: Long, val error: Error) : JsonRpcResponse()

    /** Why a request failed: a JSON-RPC error code and its message. */
    data class Error(val code: Int, val message: String)
}
