package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes the sync time for a P2PKH wallet id inside a transaction.
 */
public final class WalletTimestampUpdateCallable implements Callable<Void> {
    public final DogeWalletDaoImpl dao;
    public final long syncTime;
    public final int id;

    public WalletTimestampUpdateCallable(DogeWalletDaoImpl dogeWalletDaoImpl, long syncTime, int id) {
        this.dao = dogeWalletDaoImpl;
        this.syncTime = syncTime;
        this.id = id;
    }

    @Override
    public Void call() {
        f1.u_2 sharedStatement = this.dao.walletSyncTimeUpdater;
        f1.n_2 db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.a();
        // Bind order is time, id, then the address type; it must match the statement's
        // placeholders.
        statement.bindLong(1, this.syncTime);
        statement.bindLong(2, this.id);
        statement.bindString(3, "P2PKH");
        try {
            db.c();
            try {
                statement.executeUpdateDelete();
                db.n();
                return null;
            } finally {
                db.k();
            }
        } finally {
            // Releasing in the outer finally returns the statement even when the update throws.
            sharedStatement.c(statement);
        }
    }
}
