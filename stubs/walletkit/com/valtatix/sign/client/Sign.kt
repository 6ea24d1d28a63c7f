// Stand-in for the WalletConnect SDK's sign client models (the SDK is not served), under the short names app/walletconnect/SignMappers reads.
package com.valtatix.sign.client

import com.reown.android.Core
import java.net.URI

/** The sign client's models, as the app's mappers build them from the engine's (com.valtatix.sign.engine.model.EngineDO). */
object Sign {
    sealed class Model {
        /** The answer to a dapp's JSON-RPC request: [b_2] a result, [a_2] an error. */
        sealed class h_2 : Model() {
            /** Request [a] failed with code [b] and message [c]. */
            data class a_2(val a: Long, val b: Int, val c: String) : h_2()

            /** Request [a] answered with [b]. */
            data class b_2(val a: Long, val b: String) : h_2()
        }

        /** A namespace ("eip155", "solana"): [a_2] as a proposal asks for it, [b_2] as a session grants it. */
        sealed class i_2 : Model() {
            /** Asked for: methods [a], chains [b] (CAIP-2 ids, absent when the key names the chain), events [c]. */
            data class a_2(val a: List<String>, val b: List<String>?, val c: List<String>) : i_2()

            /** Granted: chains [a], accounts on them [b] ("eip155:1:0x..."), methods [c], events [d]. */
            data class b_2(val a: List<String>?, val b: List<String>, val c: List<String>, val d: List<String>) : i_2()
        }

        /**
         * A session: the pairing topic [a] it came on, its topic [b], its expiry [c] (seconds since the epoch), the required
         * [d] and optional [e] namespaces it was proposed with, the granted ones [f] and the peer's metadata [g].
         */
        data class m_2(
            val a: String,
            val b: String,
            val c: Long,
            val d: Map<String, i_2.a_2>,
            val e: Map<String, i_2.a_2>?,
            val f: Map<String, i_2.b_2>,
            val g: Core.Model.AppMetaData?,
        ) : Model()

        /**
         * A session proposal: the pairing topic [a]; the dapp's name [b], description [c], url [d], icons [e] and link back
         * [f]; the required [g] and optional [h] namespaces; its properties [i]; the proposer's public key [j]; the relay
         * protocol [k] and data [l].
         */
        data class q_2(
            val a: String,
            val b: String,
            val c: String,
            val d: String,
            val e: List<URI>,
            val f: String,
            val g: Map<String, i_2.a_2>,
            val h: Map<String, i_2.a_2>,
            val i: Map<String, String>?,
            val j: String,
            val k: String,
            val l: String?,
        ) : Model()

        /** A pairing: its topic [a], expiry [b] (seconds since the epoch), the peer's metadata [c] and how it is reached [d]. */
        data class r_2(val a: String, val b: Long, val c: Core.Model.AppMetaData?, val d: a_2) : Model() {
            /** The relay protocol [a] and data [b], and the `wc:` uri [c] the pairing was made from. */
            data class a_2(val a: String, val b: String?, val c: String)
        }

        /** Whether a request's origin matched the domain its dapp claims. */
        enum class w_2 { VALID, INVALID, UNKNOWN }

        /** Where request [a] comes from: its origin [b], how that was verified [c], against which url [d], and whether it is a known scam [e]. */
        data class x_2(val a: Long, val b: String, val c: w_2, val d: String, val e: Boolean?) : Model()
    }
}
