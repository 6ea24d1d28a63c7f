/*
 * Wraps a wallet and a session request into a SessionRequest event tagged Wallet_Connect, with no
 * fallback for a missing wallet.
 */
package session3

import app.wallet.session.DappRequestData
import app.wallet.session.RequestSource
import app.wallet.session.SessionEvent
import app.wallet.session.SessionRequestModel
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import optional.Optional

internal class WalletRequestMapper(
    private val request: SessionRequestModel
) : Function<Optional<Wallet>, SessionEvent> {

    override fun apply(wallet: Optional<Wallet>): SessionEvent {
        // value!! throws NullPointerException if value is null, so callers must pass a present
        // wallet.
        val requestData = DappRequestData(
            wallet.value!!,
            request,
            RequestSource.Wallet_Connect
        )
        return SessionEvent.SessionRequest(requestData)
    }
}
