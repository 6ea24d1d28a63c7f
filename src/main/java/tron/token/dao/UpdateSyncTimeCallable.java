/*
 * Runs the token DAO's sync-time statement for one credential inside a transaction and returns
 * Unit. The last sync time, block height and credential id are bound at positions 1, 2 and 3. The
 * transaction is closed in the inner finally and the statement is released in the outer one.
 */
package tron.token.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateSyncTimeCallable implements Callable {
    public final Trc20TokenDao dao;
    public final long lastSyncTime;
    public final int blockHeight;
    public final String credentialId;

    public UpdateSyncTimeCallable(Trc20TokenDao trc20TokenDao, long lastSyncTime, int blockHeight, String credentialId) {
        this.dao = trc20TokenDao;
        this.lastSyncTime = lastSyncTime;
        this.blockHeight = blockHeight;
        this.credentialId = credentialId;
    }

    @Override
    public final Object call() throws Exception {
        Trc20TokenDao dao = this.dao;
        SupportSQLiteStatement statement = dao.syncTimeStatement.acquire();
        statement.bindLong(1, this.lastSyncTime);
        statement.bindLong(2, this.blockHeight);
        // The credential id is bound as text, unlike the two numeric values before it.
        statement.bindString(3, this.credentialId);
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
            dao.syncTimeStatement.release(statement);
        }
        return unit;
    }
}
