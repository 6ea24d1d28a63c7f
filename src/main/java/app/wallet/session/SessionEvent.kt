/*
 * Closed set of session events that a when can match exhaustively; Empty carries nothing, while
 * each other case wraps the data for one proposal, request or chain-enable flow.
 */
package app.wallet.session

import com.reown.walletkit.client.Wallet

sealed class SessionEvent() {
    object Empty : SessionEvent()
    data class SessionProposal(val connectData: DappConectData) : SessionEvent()
    data class UnsupportedDappProposal(val wcRequest: Wallet.Model.SessionProposal) : SessionEvent()
    data class SessionRequest(val requestData: DappRequestData) : SessionEvent()
    data class NoDialogProposal(val data: NoDialogRequest?) : SessionEvent()
    data class EnableChainSessionRequest(val data: EnableChainSessionRequestData) : SessionEvent()
}
