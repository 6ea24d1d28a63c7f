/*
 * Handles WalletKit's session-authenticate callback by publishing the authenticate payload on
 * WalletKitDelegate's wallet event relay. The payload's id, as a string, is the event id, and the
 * verify context is not used.
 */
package session3

import app.wallet.session.WalletConnectEvent
import com.reown.walletkit.client.Wallet

class SessionAuthenticateHandler : (Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit {
    override fun invoke(
        sessionAuthenticate: Wallet.Model.SessionAuthenticate,
        verifyContext: Wallet.Model.VerifyContext,
    ) {
        WalletKitDelegate.walletEventSubject.accept(
            WalletConnectEvent(
                sessionAuthenticate.id.toString(),
                sessionAuthenticate,
            ),
        )
    }
}
