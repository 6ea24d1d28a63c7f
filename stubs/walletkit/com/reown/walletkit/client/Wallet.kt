// Stand-in for the Reown WalletKit SDK (com.reown:walletkit, not served): the model types the app's
// WalletConnect code uses, with only the members it reads. No relay connection is made.
package com.reown.walletkit.client

import com.reown.android.Core

object Wallet {
    sealed class Model {
        /**
         * A dapp's session proposal, answered (approved or rejected) under the proposer's public key: the chains, methods
         * and events it asks for per namespace ("eip155", "solana"), required or optional; the pairing it came on and the
         * dapp's name, description, url and icons.
         */
        data class SessionProposal(
            val proposerPublicKey: String,
            val requiredNamespaces: Map<String, Namespace.Proposal> = emptyMap(),
            val optionalNamespaces: Map<String, Namespace.Proposal> = emptyMap(),
            val pairingTopic: String = "",
            val name: String = "",
            val description: String = "",
            val url: String = "",
            val icons: List<java.net.URI> = emptyList(),
        ) : Model() {
            /** The SDK's own argument order (the redirect, properties and relay data are not kept by this stand-in). */
            constructor(
                pairingTopic: String,
                name: String,
                description: String,
                url: String,
                icons: List<java.net.URI>,
                redirect: String,
                requiredNamespaces: Map<String, Namespace.Proposal>,
                optionalNamespaces: Map<String, Namespace.Proposal>,
                properties: Map<String, String>?,
                proposerPublicKey: String,
                relayProtocol: String,
                relayData: String?,
            ) : this(proposerPublicKey, requiredNamespaces, optionalNamespaces, pairingTopic, name, description, url, icons)
        }

        sealed class Namespace : Model() {
            /** What a dapp asks for in one namespace; chains are CAIP-2 ids ("eip155:1"). */
            data class Proposal(val chains: List<String>? = null, val methods: List<String>, val events: List<String>) : Namespace()

            /** What the wallet grants in one namespace: the chains, its accounts on them ("eip155:1:0x..."), methods, events. */
            data class Session(
                val chains: List<String>? = null,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()
        }

        /** An error the SDK reports to the wallet delegate. */
        data class Error(val throwable: Throwable) : Model()

        /** A settled session with a dapp: its topic, the accounts/methods granted per chain namespace and the dapp's metadata. */
        data class Session(
            val topic: String,
            val namespaces: LinkedHashMap<String, Any>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()

        /** A dapp's JSON-RPC call on a session (eth_sendTransaction, personal_sign, ...), for the chain it names. */
        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model() {
            data class JSONRPCRequest(val id: Long, val method: String, val params: String) : Model()
        }

        /** The wallet's answer to a session request: a result or an error, under the request's id. */
        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()
            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        /** Where a proposal or request comes from (the dapp's origin). */
        data class VerifyContext(val origin: String) : Model()

        data class ConnectionState(val isAvailable: Boolean) : Model()
        data class SessionAuthenticate(val id: Long) : Model()
        data class SessionDelete(val topic: String, val reason: String) : Model()
        data class SettledSessionResponse(val topic: String) : Model()
        data class SessionUpdateResponse(val topic: String) : Model()
        data class ExpiredProposal(val proposerPublicKey: String) : Model()
        data class ExpiredRequest(val topic: String, val id: Long) : Model()

        /** A CACAO: [Signature] is a signature with its type header, as the wallet answers a sign request. */
        object Cacao {
            data class Signature(val t: String, val s: String, val m: String? = null) : Model()
        }
    }

    sealed class Params {
        /** A pairing request: the `wc:` URI a dapp shows (QR code or deep link). */
        data class Pair(val uri: String) : Params()

        /** The wallet's answer to the session request of [sessionTopic]. */
        data class SessionRequestResponse(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse) : Params()

        /** An approved session proposal: what the wallet grants per namespace. */
        data class SessionApprove(
            val proposerPublicKey: String,
            val namespaces: Map<String, Model.Namespace.Session>,
            val relayProtocol: String? = null,
        ) : Params()

        /** A refused session proposal, with the reason told to the dapp. */
        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params()

        /** The wallet ends the session of [sessionTopic]. */
        data class SessionDisconnect(val sessionTopic: String) : Params()
    }
}
