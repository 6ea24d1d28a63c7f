/*
 * Writes a whole list of balances through the DAO's insert adapter as one Room transaction when
 * run, returning null for Completable.fromCallable.
 */
package app.asset3;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    public final DetectedAssetDaoImpl dao;
    public final ArrayList items;

    public InsertListCallable(DetectedAssetDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        DetectedAssetDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(this.items);
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls back, so one failing
            // item leaves none of the list stored.
            database.endTransaction();
        }
        return null;
    }
}
