/*
 * Runs the owner's shared fiatInserter statement in a transaction, with an int index at position 1
 * and a credential string at position 2.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateWalletByCredentialCallable implements Callable {
    public final WalletDaoImpl wallet;
    public final int index;
    public final String credential;

    public UpdateWalletByCredentialCallable(WalletDaoImpl walletDaoImpl, int index, String credential) {
        this.wallet = walletDaoImpl;
        this.index = index;
        this.credential = credential;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.wallet.fiatInserter;
        RoomDatabase roomDatabase = this.wallet.database;
        // The statement is borrowed from the owner and handed back in the outer finally, even if
        // the update throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, this.index);
        statement.bindString(2, this.credential);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The write commits only after this mark; an exception before it leads to a
                // rollback in endTransaction.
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
