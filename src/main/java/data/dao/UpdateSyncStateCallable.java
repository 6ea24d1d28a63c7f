/*
 * Runs the DAO's shared sync-state statement with a last sync time, a block height and a wallet
 * alias bound, inside a transaction. updateDate passes it to CoroutinesRoom.execute, which already
 * wraps it in a Room transaction. This begin and end pair nests within that one, and the statement
 * is released after both end.
 */
package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateSyncStateCallable implements Callable {
    public final int blockHeight;

    public final String walletAlias;

    public final long lastSyncTime;

    public final LitecoinWalletDao dao;

    /**
     * The argument order here (time, height, alias) differs from updateDate's (height, time,
     * continuation, alias). Callers must keep each value in its slot.
     */
    public UpdateSyncStateCallable(final LitecoinWalletDao dao, final long lastSyncTime, final int blockHeight, final String walletAlias) {
        super();
        this.dao = dao;
        this.lastSyncTime = lastSyncTime;
        this.blockHeight = blockHeight;
        this.walletAlias = walletAlias;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement statement = dao.updateSyncStateStatement.acquire();
        // Parameter 1 is the last sync time, 2 is the block height widened to long, and 3 is the
        // alias. This order must match the statement's placeholders.
        statement.bindLong(1, this.lastSyncTime);
        statement.bindLong(2, this.blockHeight);
        statement.bindString(3, this.walletAlias);
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                // Unit.INSTANCE is the value the suspending caller receives. If the update throws,
                // the commit is never marked and endTransaction rolls it back.
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // Released last, after the transaction has ended, whether the update succeeded or
            // failed.
            dao.updateSyncStateStatement.release(statement);
        }
    }
}
