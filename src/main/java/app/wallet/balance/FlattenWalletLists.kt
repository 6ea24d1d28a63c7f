package app.wallet.balance

import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function

/** Flattens the per-chain wallet lists into one list sorted with [WalletComparator]. */
internal object FlattenWalletLists : Function<Array<Any?>, List<BaseWallet>> {
    /**
     * Each array element is cast to a list of wallets; an element of another type throws here and
     * fails the stream.
     */
    @Throws(Exception::class)
    override fun apply(wrapped: Array<Any?>): List<BaseWallet> =
        wrapped.map { it as List<BaseWallet> }
            .flatten()
            .sortedWith(WalletOrderComparator())
}
