/*
 * Declares storage for PendingTransaction rows: a Completable insert, a synchronous delete by
 * optional chain id, a Flow filtered by type and chain, and a replace step built from delete then
 * insert.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Completable;
import app.wallet.model.PendingTransaction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;



public abstract class TransactionTypeDao {
    public abstract Completable insertTransactions(ArrayList<PendingTransaction> list);

    /**
     * Deletes first, then blocks on the insert. The two commit as one unit only when an
     * implementation runs this body inside a transaction, as TokenTransactionDaoImpl does for its
     * counterpart.
     */
    public Object replaceTransactions(Long chainId, ArrayList<PendingTransaction> list, Continuation $completion) {
        deleteTransactions(chainId);
        insertTransactions(list).blockingAwait();
        return Unit.INSTANCE;
    }

    public abstract void deleteTransactions(Long l);

    public abstract Flow<List<PendingTransaction>> observeTransactionsByType(int i, Long l);
}
