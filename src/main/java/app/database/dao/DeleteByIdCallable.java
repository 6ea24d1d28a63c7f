/*
 * Runs the dao's shared delete statement for one id and timestamp inside a transaction. The
 * statement is acquired, its two parameters are bound, it is executed, and it is handed back to
 * the shared statement whether or not the update succeeds.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {

    public final long timestamp;
    public final int id;
    public final WalletDao dao;

    public DeleteByIdCallable(WalletDao dao, int id, long timestamp) {
        this.dao = dao;
        this.id = id;
        this.timestamp = timestamp;
    }

    @Override
    public Unit call() throws Exception {
        WalletDao dao1 = this.dao;
        SharedSQLiteStatement stmt = dao1.deleteByIdStatement;
        RoomDatabase roomDatabase = dao1.database;
        SupportSQLiteStatement statement = stmt.acquire();

        // Parameter 1 takes the id and parameter 2 the timestamp; this order must match the
        // placeholders of the shared statement.
        statement.bindLong(1, id);
        statement.bindLong(2, timestamp);

        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                roomDatabase.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is returned for reuse even if the transaction throws.
            stmt.release(statement);
        }
    }
}
