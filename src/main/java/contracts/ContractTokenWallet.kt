package contracts

/** A contract token's wallet of a sync batch (SyncManager.contractSync); it has no remote write. */
interface ContractTokenWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): ContractTokenWallet

    /** Whether the batch syncs it now; one that is not ends as skipped. */
    fun isSyncable(): Boolean
}
