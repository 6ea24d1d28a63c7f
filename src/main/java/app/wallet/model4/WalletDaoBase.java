/*
 * Base for transaction DAOs: subclasses supply clearing, Completable insertion and observation,
 * and this class combines them into blocking replace and append helpers.
 */
package app.wallet.model4;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;


import io.reactivex.rxjava3.core.Completable;

public abstract class WalletDaoBase {
    public abstract void clearTransactions();

    public abstract Completable insertAllCompletable(ArrayList transactions);

    public void replaceAll(ArrayList newTransactions) {
        // Clearing comes first so the new list is the whole stored set afterwards; this version
        // opens no transaction of its own.
        clearTransactions();
        insertAllCompletable(newTransactions).blockingAwait();
    }

    public abstract Flow<List<TransactionRecord>> observeTransactions(int transactionType);

    /** Adds the rows to those stored (app.ton.data.insertTransactions); blocks until the insert finishes, as replaceAll does. */
    public void insert(List<TransactionRecord> transactions) {
        insertAllCompletable(new ArrayList(transactions)).blockingAwait();
    }
}
