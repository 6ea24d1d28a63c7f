/*
 * Success callback for a session rejection that empties WalletKitDelegate's pending-proposal slot.
 */
package session3

import com.reown.walletkit.client.Wallet

class ClearSessionProposalHandler : (Wallet.Params.SessionReject) -> Unit {
    override fun invoke(it: Wallet.Params.SessionReject) {
        WalletKitDelegate.pendingProposal = null
    }
}
