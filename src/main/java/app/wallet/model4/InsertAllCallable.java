/*
 * Inserts a batch of transaction records into ton_transactions through the DAO's insert adapter in
 * one transaction, so a failure partway rolls back the whole batch.
 */
package app.wallet.model4;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
    public final TonWalletDaoImpl dao;
    public final ArrayList transactions;

    public InsertAllCallable(TonWalletDaoImpl dao, ArrayList transactions) {
        this.dao = dao;
        this.transactions = transactions;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(transactions);
            db.setTransactionSuccessful();
            // The null result is ignored, because insertAllCompletable wraps this in
            // Completable.fromCallable, which only completes or errors.
            return null;
        } finally {
            db.endTransaction();
        }

    }
}
