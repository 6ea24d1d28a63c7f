/*
 * Runs the owner's shared walletInserter statement in one transaction, binding the credential,
 * index and address at positions 1 to 3. The constructor takes its arguments in a different order
 * from the bind slots, but each value is bound by its field name.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateWalletIndexCallable implements Callable {
    public final String credential;
    public final int index;
    public final String address;
    public final WalletDaoImpl wallet;

    public UpdateWalletIndexCallable(WalletDaoImpl walletDaoImpl, String credential, int index, String address) {
        this.wallet = walletDaoImpl;
        this.credential = credential;
        this.index = index;
        this.address = address;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.wallet.walletInserter;
        RoomDatabase roomDatabase = this.wallet.database;
        // The statement is borrowed here and returned in the outer finally, whether or not the
        // update succeeds.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.credential);
        statement.bindLong(2, this.index);
        statement.bindString(3, this.address);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If executeUpdateDelete throws, this is skipped and endTransaction rolls the
                // change back.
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
