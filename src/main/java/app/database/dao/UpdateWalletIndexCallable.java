/*
 * Runs the DAO's shared wallet index statement with a numeric wallet id, an address type and an
 * index inside one transaction, and returns Unit. The statement is acquired, bound, executed and
 * committed, and it is released back to its holder even when the transaction throws.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateWalletIndexCallable implements Callable {
    public final int $addressType;
    public final long $index;
    public final long $walletId;
    public final WalletDao owner;

    public UpdateWalletIndexCallable(WalletDao walletDao, long walletId, int addressType, long index) {
        this.owner = walletDao;
        this.$walletId = walletId;
        this.$addressType = addressType;
        this.$index = index;
    }

    @Override
    public Object call() throws Exception {
        WalletDao centralDb = owner;
        SharedSQLiteStatement stmtTemplate = centralDb.updateWalletIndexStatement;
        RoomDatabase db = centralDb.database;
        SupportSQLiteStatement stmtAcquire = stmtTemplate.acquire();
        // Values are bound in the order walletId, addressType, index, so the statement's
        // placeholders must expect that order.
        stmtAcquire.bindLong(1, $walletId);
        stmtAcquire.bindLong(2, $addressType);
        stmtAcquire.bindLong(3, $index);
        try {
            db.beginTransaction();

            try {
                // executeUpdateDelete returns the changed row count, which is dropped, so no
                // matching row isn't treated as an error.
                stmtAcquire.executeUpdateDelete();
                db.setTransactionSuccessful();
                Unit result = Unit.INSTANCE;
                return result;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement is returned even if
            // beginTransaction or the update throws.
            stmtTemplate.release(stmtAcquire);
        }
    }
}
