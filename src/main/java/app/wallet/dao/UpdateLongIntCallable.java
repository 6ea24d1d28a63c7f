/*
 * Binds two ints to the DAO's shared fiatInserter statement and runs it in a transaction,
 * returning null once it commits.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateLongIntCallable implements Callable {
    public final WalletDao dao;
    public final int first;
    public final int second;

    public UpdateLongIntCallable(WalletDao walletDao, int first, int second) {
        this.dao = walletDao;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.fiatInserter;
        RoomDatabase roomDatabase = this.dao.database;
        // Only positions 1 and 2 are bound here, so this fits a statement with two placeholders.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, this.first);
        statement.bindLong(2, this.second);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If execution throws, this mark is skipped and the transaction rolls back.
                roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is released even on failure so that it can be shared again.
            sharedSQLiteStatement.release(statement);
        }
    }
}
