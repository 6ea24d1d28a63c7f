/*
 * Runs the DAO's shared updateTokenAdapter statement with one string argument inside a transaction
 * and returns Unit.INSTANCE.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByStringCallable implements Callable {
    public final WalletDao dao;
    public final String id;

    public DeleteByStringCallable(WalletDao walletDao, String id) {
        this.dao = walletDao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateTokenAdapter;
        RoomDatabase roomDatabase = this.dao.database;
        // acquire borrows the shared compiled statement, and the outer finally hands it back even
        // if execution or the transaction throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction would roll the change back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
