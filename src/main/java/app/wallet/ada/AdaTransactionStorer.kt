package app.wallet.ada

import app.ada.AdaTransaction
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import app.model.AdaTransaction as AdaTransactionRow

/**
 * Stores the ADA transactions TransactionMapper built (WalletSyncFunction's history step) as the Cardano client's
 * transaction rows: the era by its stored id, the type's code in the row's type and index (the client's history reads
 * the type back from the index).
 */
class AdaTransactionStorer(val repository: AdaWalletSync) : Function<List<AdaTransaction>, CompletableSource> {
    override fun apply(transactions: List<AdaTransaction>): CompletableSource {
        val rows = transactions.map {
            AdaTransactionRow(
                transactionHash = it.hash,
                type = it.type.code,
                addressType = it.addressType.id,
                value = it.value,
                timestamp = it.date,
                addressFrom = it.addressFrom,
                addressTo = it.addressTo,
                fee = it.fee,
                confirmations = it.confirmations,
                index = it.type.code,
                stakePoolId = it.stakePoolId,
                walletId = it.walletId,
            )
        }
        return repository.cardanoGateway.insertTransactions(rows)
    }
}
