/*
 * Declares the operations on stored bitcoin transactions: batched insert and delete as suspend
 * calls, Flow queries by hash or by optional address-type and tx-type filters, and one blocking
 * paired query.
 */
package app.bitcoin.room;


import app.wallet.model5.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.Pair;

public interface TransactionDao {
    Object insertTransactions(List transactions, Continuation<? super Unit> continuation);

    Flow<List<Transaction>> getTransactionsByHash(String str);

    Pair<List<Transaction>, List<Transaction>> getPairedTransactions(String str);

    Object deleteTransactions(List list, String str, int i, Continuation<? super Unit> continuation);

    Flow<List<Transaction>> getTransactionsFiltered(String str, Integer num);
}
