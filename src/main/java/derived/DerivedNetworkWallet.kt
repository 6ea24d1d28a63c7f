package derived

/** The network wallet of derived tokens (SyncManager.derivedNetworkSync). */
interface DerivedNetworkWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): DerivedNetworkWallet
}
