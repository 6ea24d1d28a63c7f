/*
 * Runs the DAO's shared balanceUpdater statement inside a transaction, binding a long balance, an
 * int index and the fixed string SHELLEY at positions 1, 2 and 3.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateCredentialBalanceCallable implements Callable {
    public final WalletDao dao;
    public final long balance;
    public final int index;

    public UpdateCredentialBalanceCallable(WalletDao walletDao, long balance, int index) {
        this.dao = walletDao;
        this.balance = balance;
        this.index = index;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.balanceUpdater;
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, this.balance);
        // The int index is widened by bindLong, since SQLite integers are bound as longs.
        statement.bindLong(2, this.index);
        statement.bindString(3, "SHELLEY");
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what commits. An exception from
                // executeUpdateDelete skips this mark, and the change rolls back.
                roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The shared statement is released even when execution fails, so the next caller can
            // reuse it.
            sharedSQLiteStatement.release(statement);
        }
    }
}
