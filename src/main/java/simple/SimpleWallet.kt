package simple

/** A wallet synced in one step (SyncManager.simpleSync). */
interface SimpleWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): SimpleWallet
}
