package com.valtatix.sign.engine.model

import com.squareup.moshi.JsonClass
import com.valtatix.android.internal.common.model.AppMetaData
import ttl.Topic

/**
 * The sign engine's models: here the JSON-RPC answers it sends to a dapp's request, read and written by the
 * generated `EngineDO_JsonRpcResponse_*JsonAdapter` beside it.
 */
sealed class EngineDO {

    sealed class JsonRpcResponse : EngineDO() {
        abstract val id: Long
        abstract val jsonrpc: String

        @JsonClass(generateAdapter = true)
        data class JsonRpcResult(
            override val id: Long,
            override val jsonrpc: String = JSONRPC,
            val result: String,
        ) : JsonRpcResponse()

        @JsonClass(generateAdapter = true)
        data class JsonRpcError(
            override val id: Long,
            override val jsonrpc: String = JSONRPC,
            val error: JsonRpcErrorDetail,
        ) : JsonRpcResponse()

        data class JsonRpcErrorDetail(val code: Int, val message: String)
    }

    /** A settled pairing as the engine reports it: its topic and the peer's metadata. */
    data class PairingSettle(val topic: Topic, val appMetaData: AppMetaData?) : EngineDO()

    companion object {
        const val JSONRPC = "2.0"
    }
}
