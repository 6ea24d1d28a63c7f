package app.wallet.balance

import app.wallet10.Wallet

/**
 * Orders wallets by their sort keys (Wallet.sorting).
 */
internal class WalletOrderComparator : Comparator<Wallet> {
    override fun compare(
        o1: Wallet,
        o2: Wallet,
    ): Int =
        compareValues(o1.sorting, o2.sorting)
}
