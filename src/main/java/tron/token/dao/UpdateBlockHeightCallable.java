package tron.token.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Records the last sync time and block height for the Tron wallet row.
 */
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
        SupportSQLiteStatement statement = dao.updateSyncStatement.a();
        // Position 1 is the time and position 2 is the height. Swapping them would store a
        // timestamp as a height.
        statement.bindLong(1, lastSyncTime);
        statement.bindLong(2, blockHeight);
        bo.C_2 unit;
        try {
            dao.database.c();
            try {
                statement.executeUpdateDelete();
                dao.database.n();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.k();
            }
        } finally {
            dao.updateSyncStatement.c(statement);
        }
        return unit;
    }
}
