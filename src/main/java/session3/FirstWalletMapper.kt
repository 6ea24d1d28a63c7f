/*
 * Builds an EnableChainSessionRequest from a session request and the first asset in a list, marked
 * as coming from Wallet_Connect.
 */
package session3

import app.asset4.Asset
import app.wallet.session.EnableChainSessionRequestData
import app.wallet.session.RequestSource
import app.wallet.session.SessionEvent
import app.wallet.session.SessionRequestModel
import io.reactivex.rxjava3.functions.Function

internal class FirstWalletMapper(
    private val request: SessionRequestModel
) : Function<List<Asset>, SessionEvent> {

    override fun apply(wallets: List<Asset>): SessionEvent {
        // first() throws NoSuchElementException on an empty list, so at least one asset is
        // required.
        val firstWallet = wallets.first()
        val dappRequestData = EnableChainSessionRequestData(
            request,
            firstWallet,
            null,
            RequestSource.Wallet_Connect
        )
        return SessionEvent.EnableChainSessionRequest(dappRequestData)
    }
}
