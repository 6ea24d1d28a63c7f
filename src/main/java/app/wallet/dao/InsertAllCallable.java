/*
 * Inserts a list through the DAO's insertAdapter inside one transaction, so either every item is
 * written or, if any insert throws, none are.
 */
package app.wallet.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
    public final TokenTransactionDaoImpl dao;
    public final ArrayList items;

    public InsertAllCallable(TokenTransactionDaoImpl tokenTransactionDaoImpl, ArrayList arrayList) {
        this.dao = tokenTransactionDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.items);
            // Reached only if insert did not throw; without it, endTransaction rolls the batch
            // back. The callable always returns null.
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
