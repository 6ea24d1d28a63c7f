package app.wallet.balance

import app.wallet10.Wallet

/**
 * Orders wallets by their sort keys (Wallet.sorting).
 */
internal class WalletOrderComparator : Comparator<Wallet> {
    constructor()

    /** The comparator under the kind its soup caller names (app.wallet.sync.WalletSyncBatcher: kind 0, the sort keys). */
    constructor(kind: Int)

    override fun compare(
        o1: Wallet,
        o2: Wallet,
    ): Int =
        compareValues(o1.sorting, o2.sorting)
}
