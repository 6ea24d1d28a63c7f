/*
 * Writes a list of entities through the DAO's insertion adapter inside one database transaction.
 */
package app.data.buy;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
    public final BuyTransactionDaoImpl dao;
    public final List entities;

    public InsertAllCallable(BuyTransactionDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        // Between begin and end the inserts either all commit or, if one throws, endTransaction
        // rolls them all back.
        roomDatabase.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entities);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        // The value is ignored by Completable.fromCallable.
        return null;
    }
}
