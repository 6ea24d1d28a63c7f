/*
 * Inserts a whole list inside one database transaction when called; insertTransactions wraps it in
 * a Completable, so the write happens on subscription.
 */
package solana;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertTransactionsCallable2 implements Callable<Void> {
    public final ArrayList transactions;
    public final SolanaTransactionDao2 dao;

    public InsertTransactionsCallable2(SolanaTransactionDao2 dao, ArrayList transactions) {
        this.dao = dao;
        this.transactions = transactions;
    }

    @Override
    public Void call() throws Exception {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(transactions);
            // Skipped if insert throws, so endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
