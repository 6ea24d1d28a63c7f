/*
 * Writes a whole list of internal transactions in one database transaction and returns Unit, the
 * value the DAO's suspending insert resumes with.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EvmInternalTransactionInsertTask implements Callable {
    public final EvmInternalTransactionDaoImpl dao;
    public final ArrayList entities;

    public EvmInternalTransactionInsertTask(EvmInternalTransactionDaoImpl dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        EvmInternalTransactionDaoImpl dao = this.dao;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(this.entities);
            // Marking success is what commits the batch. If insert throws, this line is skipped
            // and endTransaction rolls back every row of the list.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
