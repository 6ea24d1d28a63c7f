/*
 * Maps a validation flag for a session proposal to a SessionEvent. True gives a SessionProposal
 * carrying DappConnectData tagged Wallet_Connect; false gives an UnsupportedDappProposal.
 */
package session3

import app.wallet.session.DappConnectData
import app.wallet.session.RequestSource
import app.wallet.session.SessionEvent
import com.reown.walletkit.client.Wallet
import io.reactivex.rxjava3.functions.Function

internal class ConnectResultMapper(
    private val session: Wallet.Model
) : Function<Boolean, SessionEvent> {

    override fun apply(validated: Boolean): SessionEvent {
        // Both branches cast session to SessionProposal, so any other Wallet.Model subtype throws
        // ClassCastException.
        return if (validated) {
            val dappConnectData = DappConnectData(
                session as Wallet.Model.SessionProposal,
                null,
                RequestSource.Wallet_Connect,
                null
            )
            SessionEvent.SessionProposal(dappConnectData)
        } else {
            SessionEvent.UnsupportedDappProposal(session as Wallet.Model.SessionProposal)
        }
    }
}
