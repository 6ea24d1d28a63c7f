package app.wallet.ada

import app.ada.CardanoNftTransaction
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Stores the native-asset transactions TransactionListMapper built (WalletSyncFunction's asset history step). */
class AssetTransactionStorer(val repository: AdaWalletSync) : Function<List<CardanoNftTransaction>, CompletableSource> {
    override fun apply(transactions: List<CardanoNftTransaction>): CompletableSource =
        repository.cardanoGateway.saveAssetTransactions(transactions)
}
