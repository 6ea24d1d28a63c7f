/*
 * Runs the dao's shared update-status statement with an owner id, a status and a timestamp inside
 * one transaction. It then returns the statement to the shared pool whether the update succeeds or
 * throws.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatusCallable implements Callable<Unit> {

    public final WalletDao dao;
    public final long timestamp;
    public final String ownerId;
    public final int status;

    /**
     * The values are only stored here; nothing reaches the database until call runs.
     */
    public UpdateStatusCallable(WalletDao dao, String ownerId, int status, long timestamp) {
        this.dao = dao;
        this.ownerId = ownerId;
        this.status = status;
        this.timestamp = timestamp;
    }

    @Override
    public Unit call() throws Exception {
        WalletDao dao1 = this.dao;
        SharedSQLiteStatement stmt = dao1.updateStatusStatement;
        RoomDatabase roomDatabase = dao1.database;
        SupportSQLiteStatement statement = stmt.acquire();

        // Bind positions 1, 2 and 3 take the owner id, the status and the timestamp; they must
        // match the placeholders of the shared statement.
        statement.bindString(1, ownerId);
        statement.bindLong(2, status);
        statement.bindLong(3, timestamp);

        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marks the transaction for commit; if executeUpdateDelete throws, this step is
                // skipped and endTransaction rolls the update back.
                roomDatabase.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so it is returned even when the
            // transaction fails.
            stmt.release(statement);
        }
    }
}
