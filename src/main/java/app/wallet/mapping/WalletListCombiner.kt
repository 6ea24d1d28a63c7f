package app.wallet.mapping

import app.wallet10.Wallet as BaseWallet
import app.wallet.balance.TransactionFeeComparator
import io.reactivex.rxjava3.functions.Function

object WalletListCombiner : Function<Array<out Any?>, List<BaseWallet>> {
    override fun apply(wallets: Array<out Any?>): List<BaseWallet> {
        // Each array element must be a List of wallets. The merged list is ordered by
        // sorting position (TransactionFeeComparator).
        return wallets.map { it as List<BaseWallet> }.flatten().sortedWith(
            TransactionFeeComparator()
        )
    }
}
