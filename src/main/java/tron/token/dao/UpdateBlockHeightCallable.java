/*
 * Runs the wallet DAO's sync statement once inside a transaction and returns Unit. It binds the
 * last sync time at position 1 and the block height at position 2. The transaction ends and the
 * statement is released in finally blocks even when the update fails.
 */
package tron.token.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateBlockHeightCallable implements Callable {
    public final TronWalletDaoImpl dao;
    public final long lastSyncTime;
    public final int blockHeight;

    public UpdateBlockHeightCallable(TronWalletDaoImpl dao, long lastSyncTime, int blockHeight) {
        this.dao = dao;
        this.lastSyncTime = lastSyncTime;
        this.blockHeight = blockHeight;
    }

    @Override
    public final Object call() throws Exception {
        TronWalletDaoImpl dao = this.dao;
        SupportSQLiteStatement statement = dao.updateSyncStatement.acquire();
        statement.bindLong(1, lastSyncTime);
        // The int block height is widened to a long for bindLong.
        statement.bindLong(2, blockHeight);
        Unit unit;
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateSyncStatement.release(statement);
        }
        return unit;
    }
}
