package com.valtatix.sign.engine.model

import com.squareup.moshi.JsonClass
import com.valtatix.android.internal.common.model.AppMetaData
import com.valtatix.android.internal.common.model.Expiry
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

    /** A settled session as the engine reports it: its topic, when it lapses, and both sides' metadata. */
    data class Session(val topic: Topic, val expiry: Expiry, val selfAppMetaData: AppMetaData?, val peerAppMetaData: AppMetaData?) : EngineDO()

    /** A pending session proposal: the pairing it came on, its proposer's key and metadata, and when it lapses. */
    data class SessionProposal(val pairingTopic: Topic, val proposerPublicKey: String, val proposerMetaData: AppMetaData?, val expiry: Expiry?) : EngineDO()

    /** An event the engine holds until the client takes it (app.market.events.PendingEventQueue; nothing reads one yet). */
    abstract class v_2 : EngineDO()

    companion object {
        const val JSONRPC = "2.0"
    }
}
