/*
 * Provides two list mappers picked by a private kind: kind 0 reorders transactions so that
 * exchange items end up last, and any other kind casts each array element to a wallet-and-parent
 * model.
 */
package app.wallet.balance

import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.TransactionItem
import app.ui.mainscreen.WalletAndParentWalletModel
import io.reactivex.rxjava3.functions.Function

class ListMapper private constructor(private val kind: Int) : Function<Any, List<Any>> {

    override fun apply(t: Any): List<Any> {
        return when (kind) {
            0 -> {
                t as List<TransactionItem>

                val exchangeItems = t.filterIsInstance<ExchangeTransactionViewModel>()

                // Hashes are lowercased on both sides, so matching ignores case.
                val ids = exchangeItems.map { exchangeTxViewModel -> exchangeTxViewModel.additionalInfo.hash }.map(String::lowercase)

                // Drops every item whose hash matches an exchange item, exchange items included;
                // for example [tx1 'AB', ex 'ab', tx2 'cd'] filters to [tx2], and appending gives
                // [tx2, ex].
                val filteredList = t.filter { transactionItem ->
                    !ids.contains(transactionItem.additionalInfo.hash.lowercase())
                }

                filteredList + exchangeItems
            }
            else -> {
                t as Array<*>
                t.map { walletAndParentWallet ->
                    walletAndParentWallet as WalletAndParentWalletModel
                }
            }
        }
    }

    companion object {
        val transactionMapper = ListMapper(0)
        val walletMapper = ListMapper(1)
    }
}
