package staking

/** A staking wallet of a sync batch: its staking entries are kept under its [accountKey] (SyncManager.stakingSync). */
interface StakingWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): StakingWallet

    /** Whether the batch syncs it now; one that is not ends as skipped. */
    fun isSyncable(): Boolean

    /** The account key its staking entries are stored under. */
    val accountKey: String
}
