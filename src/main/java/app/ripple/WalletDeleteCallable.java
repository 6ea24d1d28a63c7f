/*
 * Callable that runs the DAO's delete statement with one bound key inside a transaction and yields
 * Unit; findByKey hands it to CoroutinesRoom.
 */
package app.ripple;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;
import app.database.dao.WalletDeleteStatement2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WalletDeleteCallable implements Callable {
    public final RippleWalletDaoImpl dao;
    public final String key;

    public WalletDeleteCallable(RippleWalletDaoImpl dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        RippleWalletDaoImpl rippleWalletDaoImpl = this.dao;
        WalletDeleteStatement2 walletDeleteStatement2 = rippleWalletDaoImpl.deleteStatement;
        AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
        SupportSQLiteStatement statement = walletDeleteStatement2.acquire();
        // The key is bound before the transaction opens, into the single placeholder of the shared
        // statement.
        statement.bindString(1, this.key);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
                // Returning inside the try still runs both finally blocks, which commit the
                // transaction and then release the statement.
                return Unit.INSTANCE;
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            walletDeleteStatement2.release(statement);
        }
    }
}
