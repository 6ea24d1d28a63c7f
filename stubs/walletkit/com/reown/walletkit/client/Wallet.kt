// Stand-in for the Reown WalletKit SDK (com.reown:walletkit, not served): the model types the app's
// WalletConnect code uses, with only the members it reads. No relay connection is made.
package com.reown.walletkit.client

import com.reown.android.Core

object Wallet {
    sealed class Model {
        /** A dapp's session proposal, answered (approved or rejected) under the proposer's public key. */
        data class SessionProposal(val proposerPublicKey: String) : Model()

        /** An error the SDK reports to the wallet delegate. */
        data class Error(val throwable: Throwable) : Model()

        /** A settled session with a dapp: its topic, the accounts/methods granted per chain namespace and the dapp's metadata. */
        data class Session(
            val topic: String,
            val namespaces: LinkedHashMap<String, Any>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()
    }

    sealed class Params {
        /** A pairing request: the `wc:` URI a dapp shows (QR code or deep link). */
        data class Pair(val uri: String) : Params()
    }
}
