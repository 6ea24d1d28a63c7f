package session3

import app.wallet.session.RejectionReason
import app.wallet.session.SourcedEvent
import app.wallet.session.WalletConnectEvent
import app.garralin.ResultFunction
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.sign.client.SignClient
import com.valtatix.walletkit.client.WalletKit
import com.valtatix.walletkit.client.b_2.a_2
import com.valtatix.walletkit.client.b_2.b_3
import com.valtatix.walletkit.client.b_2.c_2
import com.valtatix.walletkit.client.b_2.d_2
import com.valtatix.walletkit.client.b_2.i_2
import com.valtatix.walletkit.client.b_2.j_2
import com.valtatix.walletkit.client.b_2.k_2
import com.valtatix.walletkit.client.b_2.l_2
import com.valtatix.walletkit.client.b_2.m_2
import com.valtatix.walletkit.client.b_2.n_2
import com.valtatix.walletkit.client.b_2.o_2
import com.valtatix.walletkit.client.b_2.q_2

/**
 * Process-wide singleton, so pending state and subjects are shared by every caller.
 */
object WalletKitDelegate : WalletKit.WalletDelegate, CoreClient.CoreDelegate {
    /**
     * Holds at most one proposal under review; non-null makes new proposals get rejected as busy.
     */
    var pendingProposal: Pair<l_2, q_2>? = null
    /**
     * Holds at most one request under review; cleared by a rejection callback, not by this object.
     */
    var pendingRequest: Pair<m_2, q_2>? = null

    val pairingDeleteSubject = k7.b_2<Core.Model>()

    val walletEventSubject = k7.b_2<SourcedEvent>()

    override fun onConnectionStateChange(state: a_2) {
        walletEventSubject.accept(WalletConnectEvent(state.a.toString(), state))
        timber.log.Timber.d("WC: onConnectionStateChange: $state")
    }

    override fun onError(error: b_3) {
        walletEventSubject.accept(WalletConnectEvent(error.a.message.toString(), error))
        timber.log.Timber.e(error.a)
        // Errors are also passed to a separate reporter besides the log.
        c6.e_2.a().b(error.a)
    }

    /**
     * A new handler instance is returned on each read of this property.
     */
    override val onSessionAuthenticate: (j_2, q_2) -> Unit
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

    override fun onSessionDelete(sessionDelete: k_2) {
        walletEventSubject.accept(WalletConnectEvent(sessionDelete))
        timber.log.Timber.d("WC: onSessionDelete: $sessionDelete")
    }

    override fun onSessionExtend(session: i_2) {
        timber.log.Timber.d("WC: onSessionExtend: $session")
    }

    override fun onSessionProposal(
        sessionProposal: l_2,
        verifyContext: q_2,
    ) {
        // Only one proposal is handled at a time; others are rejected as busy.
        if (pendingProposal != null) {
            // The new proposal is rejected without replacing the one still pending.
            rejectSessionProposal(sessionProposal.j, RejectionReason.BUSY)
        } else {
            // Stored before publishing, so a listener reading pendingProposal sees this proposal.
            pendingProposal = Pair(sessionProposal, verifyContext)
            walletEventSubject.accept(WalletConnectEvent(sessionProposal))
        }
    }

    override fun onSessionRequest(
        sessionRequest: m_2,
        verifyContext: q_2,
    ) {
        // Only one request is handled at a time; others are rejected as busy.
        if (pendingRequest != null) {
            // The request is rejected using its topic and id while the pending one stays in place.
            rejectRequest(sessionRequest.a, sessionRequest.d.a, RejectionReason.BUSY)
        } else {
            // Stored before publishing so listeners can read it back from pendingRequest.
            pendingRequest = Pair(sessionRequest, verifyContext)
            walletEventSubject.accept(WalletConnectEvent(sessionRequest.d.a.toString(), sessionRequest))
        }
    }

    override fun onSessionSettleResponse(settleSessionResponse: o_2) {
        walletEventSubject.accept(WalletConnectEvent(settleSessionResponse))
        timber.log.Timber.d("WC: onSessionSettleResponse: $settleSessionResponse")
    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: n_2) {
        walletEventSubject.accept(WalletConnectEvent(sessionUpdateResponse))
        timber.log.Timber.d("WC: onSessionUpdateResponse: $sessionUpdateResponse")
    }

    /**
     * Expired proposals are ignored and do not clear pendingProposal.
     */
    override fun onProposalExpired(proposal: c_2) {
    }

    /**
     * Expired requests are ignored and do not clear pendingRequest.
     */
    override fun onRequestExpired(request: d_2) {
    }

    fun rejectSessionProposal(
        proposerPublicKey: String,
        reason: RejectionReason,
    ) {
        // On success ClearSessionProposalHandler clears pendingProposal, including when rejecting
        // a proposal that was never stored.
        SignClient.b.rejectSession(
            com.valtatix.sign.client.a_2.l_2(proposerPublicKey, reason.message),
            com.valtatix.walletkit.client.k_2(
                ClearSessionProposalHandler(),
                com.valtatix.walletkit.client.c_2.d_2(proposerPublicKey, reason.message),
            ),
            com.valtatix.walletkit.client.l_2(ResultFunction(2)),
        )
    }

    fun rejectRequest(
        topic: String,
        id: Long,
        reason: RejectionReason,
    ) {
        // Sends an error response carrying the reason's message and code for the given request id;
        // both callbacks clear pendingRequest.
        WalletKit.b(
            com.valtatix.walletkit.client.c_2.e_2(
                topic,
                com.valtatix.walletkit.client.b_2.e_2.a_2(reason.message, reason.code, id),
            ),
            ClearSessionRequestHandler(),
            RequestErrorHandler(),
        )
    }
}
