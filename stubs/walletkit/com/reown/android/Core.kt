// Stand-in for the Reown android-core SDK (com.reown:android-core, not served): the dapp metadata type
// that the app's WalletConnect screens read, and the pairing events of the core delegate.
// See stubs/walletkit/com/reown/walletkit/client/WalletKit.kt.
package com.reown.android

object Core {
    sealed class Model {
        /** What a dapp tells about itself: name, description, site and icons. */
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            /** The dapp's deep link back, and the URL its origin is verified against (both optional). */
            val redirect: String? = null,
            val verifyUrl: String? = null,
        ) : Model()

        /** A pairing with a dapp: its topic and, once known, the dapp's metadata. */
        data class Pairing(val topic: String, val peerAppMetaData: AppMetaData? = null) : Model()

        data class DeletedPairing(val topic: String, val reason: String) : Model()
        data class ExpiredPairing(val topic: String) : Model()
        data class PairingState(val isPairingState: Boolean) : Model()

        /** A failure the core client reports to its caller (its initialize's onError). */
        data class Error(val throwable: Throwable) : Model()
    }
}
