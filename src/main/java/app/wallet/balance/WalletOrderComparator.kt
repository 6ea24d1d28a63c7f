package app.wallet.balance

import app.coin.CoinUtils
import app.wallet10.Wallet

/**
 * Orders wallets by their sort keys, delegating null handling to compareNullable.
 */
internal class WalletOrderComparator : Comparator<Wallet> {
    override fun compare(
        o1: Wallet,
        o2: Wallet,
    ): Int =
        CoinUtils
            .compareNullable(o1.sortKey(), o2.sortKey())
}
