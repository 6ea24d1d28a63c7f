/*
 * Inserts a whole list of transactions through the DAO's insertionAdapter in a single transaction.
 * It returns null, the Void result that Completable.fromCallable in insertTransactionsRx expects.
 */
package dao;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionInsertNullCallable implements Callable<Void> {
    public final DogeTransactionDaoImpl dao;
    public final ArrayList list;

    public TransactionInsertNullCallable(DogeTransactionDaoImpl dogeTransactionDaoImpl, ArrayList list) {
        this.dao = dogeTransactionDaoImpl;
        this.list = list;
    }

    @Override
    public Void call() {
        RoomDatabase db = this.dao.db;
        db.beginTransaction();
        try {
            // If any row fails, setTransactionSuccessful is skipped and the whole batch rolls
            // back.
            this.dao.insertionAdapter.insert(this.list);
            db.setTransactionSuccessful();
            return null;
        } finally {
            db.endTransaction();
        }
    }
}
