package tokens

/** The network wallet of tokens: its sync (SyncManager.tokenNetworkSync) covers its tokens too. */
interface TokenNetworkWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): TokenNetworkWallet
}
