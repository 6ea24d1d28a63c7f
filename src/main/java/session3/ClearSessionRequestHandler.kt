package session3

import com.valtatix.walletkit.client.c_2.e_2

class ClearSessionRequestHandler : (e_2) -> Unit {
    override fun invoke(it: e_2) {
        // Frees the single pending request slot once a rejection succeeds.
        WalletKitDelegate.pendingRequest = null
    }
}
