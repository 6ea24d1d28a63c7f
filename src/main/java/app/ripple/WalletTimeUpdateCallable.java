/*
 * Callable used by updateLastSyncTime that writes a sync time for one credential through the DAO's
 * cached timeStatement inside a transaction, returning Unit.
 */
package app.ripple;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;
import app.database.dao.WalletSyncQuery;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WalletTimeUpdateCallable implements Callable {
    public final RippleWalletDaoImpl dao;
    public final long lastSyncTime;
    public final int credentialId;

    /**
     * Takes lastSyncTime before credentialId, the reverse of updateLastSyncTime's signature but
     * the same order in which call binds them.
     */
    public WalletTimeUpdateCallable(RippleWalletDaoImpl dao, long lastSyncTime, int credentialId) {
        this.dao = dao;
        this.lastSyncTime = lastSyncTime;
        this.credentialId = credentialId;
    }

    @Override
    public final Object call() throws Exception {
        RippleWalletDaoImpl rippleWalletDaoImpl = this.dao;
        WalletSyncQuery walletSyncQuery = rippleWalletDaoImpl.timeStatement;
        AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
        SupportSQLiteStatement statement = walletSyncQuery.acquire();
        // Placeholder 1 receives the time and placeholder 2 the credential id.
        statement.bindLong(1, this.lastSyncTime);
        statement.bindLong(2, this.credentialId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
                // Returning inside the try lets endTransaction commit first, then the statement
                // goes back to the shared pool.
                return Unit.INSTANCE;
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            walletSyncQuery.release(statement);
        }
    }
}
