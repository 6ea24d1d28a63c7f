package app.wallet.mapping

import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function

object WalletListCombiner : Function<Array<out Any?>, List<BaseWallet>> {
    override fun apply(wallets: Array<out Any?>): List<BaseWallet> {
        // Each array element must be a List of wallets. The merged list is ordered by
        // CryptoCurrencyComparator in mode 0.
        return wallets.map { it as List<BaseWallet> }.flatten().sortedWith(
            CryptoCurrencyComparator(0)
        )
    }
}
