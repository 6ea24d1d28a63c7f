package session3

import com.valtatix.walletkit.client.c_2.d_2

class ClearSessionProposalHandler : (d_2) -> Unit {
    override fun invoke(it: d_2) {
        // Frees the single pending proposal slot after a rejection succeeds.
        WalletKitDelegate.pendingProposal = null
    }
}
