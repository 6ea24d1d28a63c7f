package app.wallet.sync

/** A watch wallet of a sync batch (SyncManager.watchSync). */
interface WatchWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): WatchWallet

    /** Whether the batch syncs it now; one that is not ends as skipped. */
    fun isSyncable(): Boolean
}
