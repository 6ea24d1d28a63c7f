/*
 * Inserts the whole list through the DAO's insertionAdapter in one transaction and returns
 * Unit.INSTANCE, the result CoroutinesRoom.execute in insertTransactions expects.
 */
package dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionInsertUnitCallable implements Callable<Unit> {
    public final DogeTransactionDaoImpl dao;
    public final ArrayList list;

    public TransactionInsertUnitCallable(DogeTransactionDaoImpl dogeTransactionDaoImpl, ArrayList list) {
        this.dao = dogeTransactionDaoImpl;
        this.list = list;
    }

    @Override
    public Unit call() {
        RoomDatabase db = this.dao.db;
        db.beginTransaction();
        try {
            // A failure here skips the success mark, so the batch rolls back as a unit and the
            // exception reaches the suspending caller.
            this.dao.insertionAdapter.insert(this.list);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
