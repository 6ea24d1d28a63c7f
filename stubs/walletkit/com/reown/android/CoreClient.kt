// Stand-in for the Reown android-core SDK's client (com.reown:android-core, not served): only the
// delegate interface that the app's WalletConnect delegate implements.
package com.reown.android

object CoreClient {
    interface CoreDelegate {
        fun onPairingDelete(deletedPairing: Core.Model.DeletedPairing)
        fun onPairingExpired(expiredPairing: Core.Model.ExpiredPairing) {}
        fun onPairingState(pairingState: Core.Model.PairingState) {}
    }
}
