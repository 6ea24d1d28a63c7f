/*
 * Clears the detected-asset store when run. It borrows the DAO's shared delete statement, executes
 * it inside a Room transaction and hands the statement back. It returns null because
 * Completable.fromCallable ignores the value.
 */
package app.asset3;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final DetectedAssetDaoImpl dao;

    public DeleteAllCallable(DetectedAssetDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        DetectedAssetDaoImpl dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.deleteAdapter;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the borrowed statement goes back to the shared
            // pool even when beginning or committing the transaction throws.
            sharedSQLiteStatement.release(statement);
        }
        return null;
    }
}
