package session3

import app.wallet.session.WalletConnectEvent
import com.valtatix.walletkit.client.b_2.j_2
import com.valtatix.walletkit.client.b_2.q_2

/**
 * Forwards an authenticate request to the shared event stream, keyed by the string of its first
 * field.
 */
class SessionAuthenticateHandler : (j_2, q_2) -> Unit {
    override fun invoke(
        sessionAuthenticate: j_2,
        verifyContext: q_2,
    ) {
        // The verify context is not forwarded, only the request itself.
        WalletKitDelegate.walletEventSubject.accept(
            WalletConnectEvent(
                sessionAuthenticate.a.toString(),
                sessionAuthenticate,
            ),
        )
    }
}
