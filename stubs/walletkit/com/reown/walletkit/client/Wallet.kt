// Stand-in for the Reown WalletKit SDK (com.reown:walletkit, not served): the model types the app's
// WalletConnect code uses, with only the members it reads. No relay connection is made.
package com.reown.walletkit.client

object Wallet {
    sealed class Model {
        /** An error the SDK reports to the wallet delegate. */
        data class Error(val throwable: Throwable) : Model()
    }
}
