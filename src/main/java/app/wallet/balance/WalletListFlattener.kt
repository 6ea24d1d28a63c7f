/*
 * Flattens an array of wallet lists into one list in array order, and sorts it with
 * TransactionFeeComparator only when combine is true.
 */
package app.wallet.balance

import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function

class WalletListFlattener(private val combine: Boolean) : Function<Array<Any>, List<BaseWallet>> {
    override fun apply(t: Array<Any>): List<BaseWallet> {
        val wallets = t as Array<*>

        val result = wallets.map { wallet ->
            wallet as List<BaseWallet>
        }.flatten()

        if (combine.not()) {
            return result
        }

        return result.sortedWith(TransactionFeeComparator())
    }
}
