/*
 * Receives WalletKit and CoreClient callbacks and republishes most of them as events on
 * walletEventSubject, while pairing deletions go to pairingDeleteSubject. Session proposals and
 * session requests each have one public pending slot. The first arrival fills the slot and is
 * published. Anything that arrives while the slot is full is rejected as busy through WalletKit.
 * The slots are emptied by assigning null, which the clear handlers passed to
 * rejectSessionProposal and rejectRequest do on success. RequestErrorHandler also does this on
 * failure. Until a slot is emptied, every new proposal or request of that kind is turned away.
 */
package session3

import app.wallet.session.RejectionReason
import app.wallet.session.SourcedEvent
import app.wallet.session.WalletConnectEvent
import app.garralin.ResultFunction
import com.reown.android.Core
import com.reown.android.CoreClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.BehaviorRelay
import com.reown.walletkit.client.WalletKit
import com.reown.walletkit.client.Wallet

object WalletKitDelegate : WalletKit.WalletDelegate, CoreClient.CoreDelegate {
    /**
     * Holds the proposal awaiting an answer, together with its verify context. While it is
     * non-null, new proposals are rejected as busy.
     */
    var pendingProposal: Pair<Wallet.Model.SessionProposal, Wallet.Model.VerifyContext>? = null
    /**
     * Holds the request awaiting an answer, together with its verify context. While it is
     * non-null, new requests are rejected as busy.
     */
    var pendingRequest: Pair<Wallet.Model.SessionRequest, Wallet.Model.VerifyContext>? = null

    /**
     * A BehaviorRelay replays only the most recent value to new subscribers and never terminates.
     */
    val pairingDeleteSubject = BehaviorRelay.create<Core.Model>()

    /**
     * Late subscribers receive only the latest event, not any earlier ones.
     */
    val walletEventSubject = BehaviorRelay.create<SourcedEvent>()

    override fun onConnectionStateChange(state: Wallet.Model.ConnectionState) {
        // The availability flag, converted to "true" or "false", becomes the event id.
        walletEventSubject.accept(WalletConnectEvent(state.isAvailable.toString(), state))
        timber.log.Timber.d("WC: onConnectionStateChange: $state")
    }

    override fun onError(error: Wallet.Model.Error) {
        // The error message becomes the event id. A null message yields the text "null" through
        // toString.
        walletEventSubject.accept(WalletConnectEvent(error.throwable.message.toString(), error))
        timber.log.Timber.e(error.throwable)
        FirebaseCrashlytics.getInstance().recordException(error.throwable)
    }

    /**
     * The getter creates a new handler instance on every read.
     */
    override val onSessionAuthenticate: (Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit
        get() = SessionAuthenticateHandler()

    override fun onPairingDelete(deletedPairing: Core.Model.DeletedPairing) {
        pairingDeleteSubject.accept(deletedPairing)
        timber.log.Timber.d("WC: onPairingDelete: $deletedPairing")
    }

    override fun onPairingExpired(pairing: Core.Model.ExpiredPairing) {
        super.onPairingExpired(pairing)
    }

    override fun onPairingState(state: Core.Model.PairingState) {
        super.onPairingState(state)
    }

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        walletEventSubject.accept(WalletConnectEvent(sessionDelete))
        timber.log.Timber.d("WC: onSessionDelete: $sessionDelete")
    }

    /**
     * Session extensions are only logged and are not published.
     */
    override fun onSessionExtend(session: Wallet.Model.Session) {
        timber.log.Timber.d("WC: onSessionExtend: $session")
    }

    override fun onSessionProposal(
        sessionProposal: Wallet.Model.SessionProposal,
        verifyContext: Wallet.Model.VerifyContext,
    ) {
        // Only one proposal is handled at a time; others are rejected as busy.
        if (pendingProposal != null) {
            rejectSessionProposal(sessionProposal.proposerPublicKey, RejectionReason.BUSY)
        } else {
            pendingProposal = Pair(sessionProposal, verifyContext)
            walletEventSubject.accept(WalletConnectEvent(sessionProposal))
        }
    }

    override fun onSessionRequest(
        sessionRequest: Wallet.Model.SessionRequest,
        verifyContext: Wallet.Model.VerifyContext,
    ) {
        // Only one request is handled at a time; others are rejected as busy.
        if (pendingRequest != null) {
            rejectRequest(sessionRequest.topic, sessionRequest.request.id, RejectionReason.BUSY)
        } else {
            pendingRequest = Pair(sessionRequest, verifyContext)
            // The request's JSON-RPC id, as a string, becomes the event id.
            walletEventSubject.accept(WalletConnectEvent(sessionRequest.request.id.toString(), sessionRequest))
        }
    }

    override fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) {
        walletEventSubject.accept(WalletConnectEvent(settleSessionResponse))
        timber.log.Timber.d("WC: onSessionSettleResponse: $settleSessionResponse")
    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: Wallet.Model.SessionUpdateResponse) {
        walletEventSubject.accept(WalletConnectEvent(sessionUpdateResponse))
        timber.log.Timber.d("WC: onSessionUpdateResponse: $sessionUpdateResponse")
    }

    /**
     * Expired proposals and requests are ignored here, so these callbacks leave both pending slots
     * unchanged.
     */
    override fun onProposalExpired(proposal: Wallet.Model.ExpiredProposal) {
    }

    override fun onRequestExpired(request: Wallet.Model.ExpiredRequest) {
    }

    /**
     * Rejects a proposal identified by its proposer public key, sending the reason's message. On
     * success the pending-proposal slot is cleared, and errors go to a ResultFunction.
     */
    fun rejectSessionProposal(
        proposerPublicKey: String,
        reason: RejectionReason,
    ) {
        WalletKit.rejectSession(
            Wallet.Params.SessionReject(proposerPublicKey, reason.message),
            ClearSessionProposalHandler(),
            ResultFunction(2),
        )
    }

    /**
     * Answers a request with a JSON-RPC error built from its id and the reason's code and message.
     * Success and failure both clear the pending-request slot, and failure also logs the
     * throwable.
     */
    fun rejectRequest(
        topic: String,
        id: Long,
        reason: RejectionReason,
    ) {
        WalletKit.respondSessionRequest(
            Wallet.Params.SessionRequestResponse(
                topic,
                Wallet.Model.JsonRpcResponse.JsonRpcError(id, reason.code, reason.message),
            ),
            ClearSessionRequestHandler(),
            RequestErrorHandler(),
        )
    }
}
