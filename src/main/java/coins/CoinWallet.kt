package coins

/** A coin wallet of a sync batch (app.wallet.sync.WalletSyncBatcher): synced by the batch's coin part (SyncManager.cosigner). */
interface CoinWallet {
    /** A snapshot of the wallet as it is now; the batch's steps work on it. */
    fun copy(): CoinWallet

    /**
     * Whether the batch syncs it now; one that is not ends as skipped.
     * A wallet synced in the last ten seconds is not ([app.wallet10.Wallet.isStale]).
     */
    fun isSyncable(): Boolean = (this as app.wallet10.Wallet).isStale()
}
