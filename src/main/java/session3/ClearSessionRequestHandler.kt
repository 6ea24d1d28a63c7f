/*
 * Success callback for a request response that empties WalletKitDelegate's pending-request slot,
 * so the next request is accepted.
 */
package session3

import com.reown.walletkit.client.Wallet

class ClearSessionRequestHandler : (Wallet.Params.SessionRequestResponse) -> Unit {
    override fun invoke(it: Wallet.Params.SessionRequestResponse) {
        WalletKitDelegate.pendingRequest = null
    }
}
