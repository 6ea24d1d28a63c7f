// Stand-in for the Reown WalletKit SDK client (com.reown:walletkit, not served). It does the SDK's local
// part of pairing: a `wc:` URI (`wc:<topic>@2?relay-protocol=<p>&symKey=<64 hex>[&expiryTimestamp=<s>]`)
// is checked and kept as a pairing; a bad URI, an expired one or a topic already paired is reported to
// onError. There is no relay: no dapp can answer, so no session proposal arrives and the active
// sessions are the ones settled in this process (none until an approval exists in the app).
package com.reown.walletkit.client

object WalletKit {

    /** A pairing made from a dapp's URI. */
    data class Pairing(val topic: String, val symKey: String, val relayProtocol: String, val expiry: Long?)

    private val pairingsByTopic = LinkedHashMap<String, Pairing>()
    private val sessions = ArrayList<Wallet.Model.Session>()

    /** The pairings made so far, oldest first (the SDK's pairing store). */
    val pairings: List<Pairing>
        @Synchronized get() = pairingsByTopic.values.toList()

    @Synchronized
    fun pair(
        params: Wallet.Params.Pair,
        onSuccess: (Wallet.Params.Pair) -> Any,
        onError: (Wallet.Model.Error) -> Any,
    ) {
        val pairing = try {
            parse(params.uri)
        } catch (e: IllegalArgumentException) {
            onError(Wallet.Model.Error(e))
            return
        }
        if (pairing.expiry != null && pairing.expiry * 1000 < System.currentTimeMillis()) {
            onError(Wallet.Model.Error(IllegalStateException("Pairing URI expired: ${pairing.topic}")))
            return
        }
        if (pairingsByTopic.containsKey(pairing.topic)) {
            onError(Wallet.Model.Error(IllegalStateException("Pairing already exists: ${pairing.topic}")))
            return
        }
        pairingsByTopic[pairing.topic] = pairing
        onSuccess(params)
    }

    @Synchronized
    fun getListOfActiveSessions(): List<Wallet.Model.Session> = sessions.toList()

    private val hex64 = Regex("[0-9a-fA-F]{64}")

    private fun parse(uri: String): Pairing {
        require(uri.startsWith("wc:")) { "Not a WalletConnect URI: $uri" }
        val body = uri.removePrefix("wc:")
        val topicAndVersion = body.substringBefore('?')
        val topic = topicAndVersion.substringBefore('@')
        val version = topicAndVersion.substringAfter('@', "")
        require(version == "2") { "Unsupported WalletConnect version: $version" }
        require(hex64.matches(topic)) { "Bad pairing topic: $topic" }
        val query = body.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val relay = query["relay-protocol"] ?: throw IllegalArgumentException("Missing relay-protocol")
        val symKey = query["symKey"] ?: throw IllegalArgumentException("Missing symKey")
        require(hex64.matches(symKey)) { "Bad symKey" }
        return Pairing(topic, symKey, relay, query["expiryTimestamp"]?.toLongOrNull())
    }
}
