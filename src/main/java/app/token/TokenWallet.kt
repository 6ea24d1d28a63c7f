package app.token

/**
 * A token's wallet: its network fee is paid from the network coin's balance, so the fee screen
 * checks that balance against the fee alone (app.fee.FeePresenter.updateInsufficientFunds).
 */
interface TokenWallet {
    /** The id of the network (master) wallet whose coin pays its fees (app.wallet.sync.WalletSyncBatcher syncs it once per master). */
    val masterId: String

    /** A snapshot of the wallet as it is now; the sync batch's steps work on it. */
    fun copy(): TokenWallet

    /**
     * Whether the sync batch syncs it now; one that is not ends as skipped.
     * A wallet synced in the last ten seconds is not ([app.wallet10.Wallet.isStale]).
     */
    fun isSyncable(): Boolean = (this as app.wallet10.Wallet).isStale()
}
