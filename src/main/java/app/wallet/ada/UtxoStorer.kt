/*
 * Casts its input to a list of CardanoTokenTransaction, such as TransactionBuilder emits, and
 * returns the gateway's saveTokenTransactions Completable for that list.
 */
package app.wallet.ada

import app.ada.CardanoTokenTransaction
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class UtxoStorer(
    val repository: AdaWalletSync
) : Function<Any, CompletableSource> {
    override fun apply(param: Any): CompletableSource{
        val transactions = param as List<CardanoTokenTransaction>
        return repository.cardanoGateway.saveTokenTransactions(transactions)
    }
}
