/*
 * Runs the DAO's shared kycUpdater statement in a transaction, with two ints and the fixed string
 * SHELLEY bound at positions 1 to 3.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateKycCallable implements Callable {
    public final WalletDao dao;
    public final int first;
    public final int second;

    public UpdateKycCallable(WalletDao walletDao, int first, int second) {
        this.dao = walletDao;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.kycUpdater;
        RoomDatabase roomDatabase = this.dao.database;
        // The statement is borrowed here and handed back in the outer finally, whether or not the
        // update succeeds.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, this.first);
        statement.bindLong(2, this.second);
        statement.bindString(3, "SHELLEY");
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Success is marked only after the write returns; if it throws, endTransaction
                // rolls back.
                roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
