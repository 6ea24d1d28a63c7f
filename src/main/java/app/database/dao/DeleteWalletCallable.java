/*
 * Deletes one wallet by id with the DAO's shared delete statement inside a transaction and returns
 * Unit. It acquires the compiled statement, binds the id, runs it and commits, and it releases the
 * statement back to its holder even when the transaction throws.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteWalletCallable implements Callable {
    public final WalletDao $owner;
    public final String $walletId;

    public DeleteWalletCallable(WalletDao walletDao, String walletId) {
        this.$owner = walletDao;
        this.$walletId = walletId;
    }

    @Override
    public Object call() throws Exception {
        WalletDao centralDb = $owner;
        SharedSQLiteStatement stmtTemplate = centralDb.deleteWalletStatement;
        RoomDatabase db = centralDb.database;
        SupportSQLiteStatement stmtAcquire = stmtTemplate.acquire();
        // The single placeholder takes the wallet id as text. Zero matching rows isn't an error:
        // executeUpdateDelete just reports a count that is dropped.
        stmtAcquire.bindString(1, $walletId);
        try {
            db.beginTransaction();

            try {
                stmtAcquire.executeUpdateDelete();
                db.setTransactionSuccessful();
                Unit result = Unit.INSTANCE;
                return result;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement can be reused even
            // when beginTransaction, the delete or the commit throws.
            stmtTemplate.release(stmtAcquire);
        }
    }
}
