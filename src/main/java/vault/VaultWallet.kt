package vault

/** A vault wallet of a sync batch: its stored entries are kept under its [descriptor] (SyncManager.vaultSync). */
interface VaultWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): VaultWallet

    /** Whether the batch syncs it now; one that is not ends as skipped. */
    fun isSyncable(): Boolean

    /** The key its vault entries are stored under. */
    val descriptor: String
}
