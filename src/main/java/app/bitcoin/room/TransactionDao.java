package app.bitcoin.room;

import app.wallet.sync.SyncAddressStatusCoroutine;

import app.wallet.model5.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;

public interface TransactionDao {
    Object insertTransactions(List transactions, SuspendLambda suspendLambda);

    Flow<List<Transaction>> getTransactionsByHash(String str);

    Pair<List<Transaction>, List<Transaction>> getPairedTransactions(String str);

    Object deleteTransactions(List list, String str, int i, SyncAddressStatusCoroutine syncAddressStatusCoroutine);

    /**
     * Either filter may be null; a null argument leaves that column unfiltered, as the filtered
     * query shows.
     */
    Flow<List<Transaction>> getTransactionsFiltered(String str, Integer num);
}
