// Stand-in for the Reown WalletKit SDK client (com.reown:walletkit, not served). It does the SDK's local
// part of pairing: a `wc:` URI (`wc:<topic>@2?relay-protocol=<p>&symKey=<64 hex>[&expiryTimestamp=<s>]`)
// is checked and kept as a pairing; a bad URI, an expired one or a topic already paired is reported to
// onError. There is no relay: a dapp's session proposal on a paired topic (what the relay would bring) is
// handed in through [receiveSessionProposal], kept as pending and passed to the wallet delegate; the wallet's
// approval settles a session on a new topic with the granted namespaces (the active sessions are the ones
// settled in this process), its refusal drops the proposal.
// A dapp's session request on a known topic (what the relay would bring) is handed in through
// [receiveSessionRequest]: it is kept as pending and passed to the wallet delegate the app set; the
// wallet's answer (result or error) must name a pending request of that topic, and is kept in
// [responses], where the dapp reads it.
package com.reown.walletkit.client

object WalletKit : com.valtatix.android.pairing.client.PairingInterface {

    /** What the SDK calls when a dapp proposes, requests or the connection changes. */
    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext)
        val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)? get() = null
        fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete)
        fun onSessionExtend(session: Wallet.Model.Session)
        fun onProposalExpired(proposal: Wallet.Model.ExpiredProposal) {}
        fun onRequestExpired(request: Wallet.Model.ExpiredRequest) {}
        fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse)
        fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse)
        fun onConnectionStateChange(state: Wallet.Model.ConnectionState)
        fun onError(error: Wallet.Model.Error)
    }

    private var delegate: WalletDelegate? = null
    private val pendingRequests = ArrayList<Wallet.Model.SessionRequest>()
    private val answered = ArrayList<Wallet.Params.SessionRequestResponse>()

    /** The answers the wallet sent, oldest first (what the dapp receives). */
    val responses: List<Wallet.Params.SessionRequestResponse>
        @Synchronized get() = answered.toList()

    @Synchronized
    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    /** The dapp's side: a request arriving on a paired or settled topic reaches the wallet delegate. */
    fun receiveSessionRequest(request: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext) {
        val target = synchronized(this) {
            check(pairingsByTopic.containsKey(request.topic) || sessions.any { it.topic == request.topic }) {
                "No pairing or session on topic ${request.topic}"
            }
            pendingRequests.add(request)
            delegate
        }
        target?.onSessionRequest(request, verifyContext)
    }

    fun respondSessionRequest(
        params: Wallet.Params.SessionRequestResponse,
        onSuccess: (Wallet.Params.SessionRequestResponse) -> Any?,
        onError: (Wallet.Model.Error) -> Any?,
    ) {
        val pending = synchronized(this) {
            pendingRequests.firstOrNull { it.topic == params.sessionTopic && it.request.id == params.jsonRpcResponse.id }
                ?.also { pendingRequests.remove(it); answered.add(params) }
        }
        if (pending == null) {
            onError(Wallet.Model.Error(IllegalStateException("No pending request ${params.jsonRpcResponse.id} on ${params.sessionTopic}")))
        } else {
            onSuccess(params)
        }
    }

    private val pendingProposals = ArrayList<Wallet.Model.SessionProposal>()

    /** The dapp's side: a session proposal arriving on a paired topic reaches the wallet delegate. */
    fun receiveSessionProposal(proposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext) {
        val target = synchronized(this) {
            check(pairingsByTopic.containsKey(proposal.pairingTopic)) { "No pairing on topic ${proposal.pairingTopic}" }
            pendingProposals.add(proposal)
            delegate
        }
        target?.onSessionProposal(proposal, verifyContext)
    }

    /** The proposals not yet approved or refused, oldest first. */
    @Synchronized
    fun getSessionProposals(): List<Wallet.Model.SessionProposal> = pendingProposals.toList()

    private fun takeProposal(proposerPublicKey: String): Wallet.Model.SessionProposal? = synchronized(this) {
        pendingProposals.firstOrNull { it.proposerPublicKey == proposerPublicKey }?.also { pendingProposals.remove(it) }
    }

    /**
     * Approves the pending proposal of [params]' proposer: a session settles on a new topic with the granted namespaces
     * and the dapp's metadata, and the delegate hears of it (onSessionSettleResponse).
     */
    fun approveSession(
        params: Wallet.Params.SessionApprove,
        onSuccess: (Wallet.Params.SessionApprove) -> Unit,
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val proposal = takeProposal(params.proposerPublicKey)
            ?: return onError(Wallet.Model.Error(IllegalStateException("No pending proposal of ${params.proposerPublicKey}")))
        val topic = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val metaData = com.reown.android.Core.Model.AppMetaData(proposal.name, proposal.description, proposal.url,
            proposal.icons.map { it.toString() })
        settleSession(Wallet.Model.Session(topic, LinkedHashMap<String, Any>(params.namespaces), metaData))
        onSuccess(params)
        synchronized(this) { delegate }?.onSessionSettleResponse(Wallet.Model.SettledSessionResponse(topic))
    }

    /** Refuses a pending proposal; one that is not pending is reported to onError. */
    fun rejectSession(
        params: Wallet.Params.SessionReject,
        onSuccess: (Wallet.Params.SessionReject) -> Any?,
        onError: (Wallet.Model.Error) -> Any?,
    ) {
        if (takeProposal(params.proposerPublicKey) == null) {
            onError(Wallet.Model.Error(IllegalStateException("No pending proposal of ${params.proposerPublicKey}")))
        } else {
            onSuccess(params)
        }
    }

    /** A pairing made from a dapp's URI. */
    data class Pairing(val topic: String, val symKey: String, val relayProtocol: String, val expiry: Long?)

    private val pairingsByTopic = LinkedHashMap<String, Pairing>()
    private val sessions = ArrayList<Wallet.Model.Session>()

    /** The pairings made so far, oldest first (the SDK's pairing store). */
    val pairings: List<Pairing>
        @Synchronized @JvmName("getPairingList") get() = pairingsByTopic.values.toList()

    /** The pairings as the SDK's pairing client gives them (no dapp metadata before a session). */
    @Synchronized
    override fun getPairings(): List<com.reown.android.Core.Model.Pairing> =
        pairingsByTopic.values.map { com.reown.android.Core.Model.Pairing(it.topic) }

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

    /** The wallet ends a settled session; a topic with no session is reported to onError. */
    fun disconnectSession(
        params: Wallet.Params.SessionDisconnect,
        onSuccess: (Wallet.Params.SessionDisconnect) -> Unit,
        onError: (Wallet.Model.Error) -> Unit,
    ) {
        val removed = synchronized(this) { sessions.removeAll { it.topic == params.sessionTopic } }
        if (removed) onSuccess(params) else onError(Wallet.Model.Error(IllegalStateException("No session on ${params.sessionTopic}")))
    }

    /**
     * The relay's side: a session settles on [session]'s topic (what the relay brings once a dapp's proposal was approved;
     * [approveSession] settles through it).
     */
    @Synchronized
    fun settleSession(session: Wallet.Model.Session) {
        sessions.removeAll { it.topic == session.topic }
        sessions.add(session)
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
