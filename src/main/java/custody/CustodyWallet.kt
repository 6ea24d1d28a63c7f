package custody

/** A custody wallet of a sync batch, synced in one step (SyncManager.custodySync). */
interface CustodyWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): CustodyWallet
}
