/*
 * Runs the DAO's shared walletInserter statement inside one transaction, binding a credential, an
 * index and the fixed string SHELLEY at positions 1 to 3.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteShelleyWalletCallable implements Callable {
    public final WalletDao dao;
    public final String credential;
    public final int index;

    public DeleteShelleyWalletCallable(WalletDao walletDao, String credential, int index) {
        this.dao = walletDao;
        this.credential = credential;
        this.index = index;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.walletInserter;
        RoomDatabase roomDatabase = this.dao.database;
        // Binding happens before the transaction opens; only execution and commit run inside it.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.credential);
        statement.bindLong(2, this.index);
        statement.bindString(3, "SHELLEY");
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // write back.
                roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The borrowed statement is returned for reuse. If it were kept, later acquire calls
            // would compile fresh statements instead of sharing this one.
            sharedSQLiteStatement.release(statement);
        }
    }
}
