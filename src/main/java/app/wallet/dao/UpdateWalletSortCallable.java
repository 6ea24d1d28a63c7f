/*
 * Runs the DAO's shared sortUpdater statement in a transaction, with two ints and the fixed string
 * SHELLEY bound at positions 1 to 3.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateWalletSortCallable implements Callable {
    public final WalletDao dao;
    public final int first;
    public final int second;

    public UpdateWalletSortCallable(WalletDao walletDao, int first, int second) {
        this.dao = walletDao;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.sortUpdater;
        RoomDatabase roomDatabase = this.dao.database;
        // The borrowed statement is released in the outer finally so that it can be reused after
        // success or failure.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, this.first);
        statement.bindLong(2, this.second);
        statement.bindString(3, "SHELLEY");
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The change commits only once this is marked; an exception before it rolls the
                // transaction back.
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
