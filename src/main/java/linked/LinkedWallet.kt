package linked

/** A linked wallet: its sync (SyncManager.linkedSync) covers the stubs linked to it. */
interface LinkedWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): LinkedWallet
}
