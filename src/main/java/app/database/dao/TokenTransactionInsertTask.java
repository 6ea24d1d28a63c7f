/*
 * Inserts a list of TransactionDetails in one database transaction for the Completable from
 * insertTokenTransactions. The null return lets Completable.fromCallable complete without a value.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TokenTransactionInsertTask implements Callable {
    public final TokenTransactionDaoImpl dao;
    public final ArrayList entities;

    public TokenTransactionInsertTask(TokenTransactionDaoImpl dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        TokenTransactionDaoImpl dao = this.dao;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(this.entities);
            // Marking success is what commits. An exception from insert skips it, and
            // endTransaction rolls back the whole list.
            db.setTransactionSuccessful();
            return null;
        } finally {
            db.endTransaction();
        }
    }
}
