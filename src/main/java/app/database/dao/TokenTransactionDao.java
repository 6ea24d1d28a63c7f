/*
 * Declares token-transaction storage and supplies the replace step. replaceTokenTransactions
 * deletes the rows selected by chain id, then inserts the new list and blocks until the insert
 * completes.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Completable;
import app.wallet.model.TransactionDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;



public abstract class TokenTransactionDao {
    public abstract Completable insertTokenTransactions(ArrayList<TransactionDetails> list);

    /**
     * Runs synchronously and does not use the continuation. TokenTransactionDaoImpl wraps it in a
     * Room transaction so the delete and the insert commit together.
     */
    public Object replaceTokenTransactions(Long chainId, ArrayList<TransactionDetails> tokenTransactionsList, Continuation $completion) {
        deleteTokenTransactions(chainId);
        // blockingAwait rethrows any insert error, so a failed insert propagates out after the
        // delete has run.
        insertTokenTransactions(tokenTransactionsList).blockingAwait();
        return Unit.INSTANCE;
    }

    public abstract void deleteTokenTransactions(Long l);

    public abstract Flow<List<TransactionDetails>> observeTokenTransactions();

    public abstract Flow observeTokenTransactionHashes(int i, Long l);
}
