package com.valtatix.sign.engine.model

import com.squareup.moshi.JsonClass
import com.valtatix.android.internal.common.model.AppMetaData
import com.valtatix.android.internal.common.model.Expiry
import com.valtatix.android.internal.common.model.Validation
import java.net.URI
import ttl.Topic

/**
 * The sign engine's models: here the JSON-RPC answers it sends to a dapp's request, read and written by the
 * generated `EngineDO_JsonRpcResponse_*JsonAdapter` beside it.
 * The short-named ones (e_2, j_2, p_2, r_2, u_2, z_2) are the models app/walletconnect/SignMappers maps to and from the client's.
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

    /** A namespace ("eip155", "solana"): [a_2] as a proposal asks for it, [b_2] as a session grants it. */
    sealed class e_2 : EngineDO() {
        /** Asked for: methods [a], chains [b] (CAIP-2 ids, absent when the key names the chain), events [c]. */
        data class a_2(val a: List<String>, val b: List<String>?, val c: List<String>) : e_2()

        /** Granted: chains [a], accounts on them [b], methods [c], events [d]. */
        data class b_2(val a: List<String>?, val b: List<String>, val c: List<String>, val d: List<String>) : e_2()
    }

    /**
     * A session just settled: its topic [a] and expiry [b], the pairing topic [c] it came on, the required [d] and
     * optional [e] namespaces it was proposed with, the granted ones [f] and the peer's metadata [g].
     */
    data class j_2(
        val a: Topic,
        val b: Expiry,
        val c: String,
        val d: Map<String, e_2.a_2>,
        val e: Map<String, e_2.a_2>?,
        val f: LinkedHashMap<String, e_2.b_2>,
        val g: AppMetaData?,
    ) : EngineDO()

    /** A stored session, laid out as [j_2]. */
    data class p_2(
        val a: Topic,
        val b: Expiry,
        val c: String,
        val d: Map<String, e_2.a_2>,
        val e: Map<String, e_2.a_2>?,
        val f: LinkedHashMap<String, e_2.b_2>,
        val g: AppMetaData?,
    ) : EngineDO()

    /**
     * A session proposal: the pairing topic [a]; the dapp's name [b], description [c], url [d], icons [e] and link back
     * [f]; the required [g] and optional [h] namespaces; its properties [i]; the proposer's public key [j]; the relay
     * protocol [k] and data [l].
     */
    data class r_2(
        val a: String,
        val b: String,
        val c: String,
        val d: String,
        val e: List<URI>,
        val f: String,
        val g: Map<String, e_2.a_2>,
        val h: Map<String, e_2.a_2>,
        val i: Map<String, String>?,
        val j: String,
        val k: String,
        val l: String?,
    ) : EngineDO()

    /** A pairing: its topic [a], expiry [b] (seconds since the epoch), the peer's metadata [c] and how it is reached [d]. */
    data class u_2(val a: String, val b: Long, val c: AppMetaData?, val d: a_2) : EngineDO() {
        /** The relay protocol [a] and data [b], and the `wc:` uri [c] the pairing was made from. */
        data class a_2(val a: String, val b: String?, val c: String)
    }

    /** Where request [a] comes from: its origin [b], how that was verified [c], against which url [d], and whether it is a known scam [e]. */
    data class z_2(val a: Long, val b: String, val c: Validation, val d: String, val e: Boolean?) : EngineDO()

    companion object {
        const val JSONRPC = "2.0"
    }
}
