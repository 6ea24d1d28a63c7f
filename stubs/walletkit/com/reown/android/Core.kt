// Stand-in for the Reown android-core SDK (com.reown:android-core, not served): the dapp metadata type
// that the app's WalletConnect screens read. See stubs/walletkit/com/reown/walletkit/client/WalletKit.kt.
package com.reown.android

object Core {
    sealed class Model {
        /** What a dapp tells about itself: name, description, site and icons. */
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
        ) : Model()
    }
}
