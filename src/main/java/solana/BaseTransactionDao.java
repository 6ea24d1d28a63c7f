/*
 * Abstract transaction store whose replaceTransactions runs deleteStale first, then blocks the
 * calling thread until the insert Completable finishes, surfacing any insert error there.
 */
package solana;

import io.reactivex.rxjava3.core.Completable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class BaseTransactionDao {

    public abstract Completable insertTransactions(ArrayList transactions);

    public abstract void deleteStale();

    public void replaceTransactions(ArrayList transactions) {
        deleteStale();
        insertTransactions(transactions).blockingAwait();
    }

    public abstract Flow<List<SolanaTransactionEntity>> observeTransactions(int type_filter);
}
