/*
 * Writes a last-sync time for one wallet through the DAO's shared updateLastSyncStatement inside a
 * transaction, then returns Unit. WalletDaoImpl.updateLastSync builds it and runs it on Room's
 * coroutine executor.
 */
package app.wallet.model4;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLongIntCallable implements Callable {
    public final WalletDaoImpl dao;
    public final long lastSyncTime;
    public final int label;

    /**
     * longValue becomes lastSyncTime and sorting is kept as label; updateLastSync passes its own
     * sorting argument here.
     */
    public UpdateLongIntCallable(WalletDaoImpl dao,long longValue,int sorting) {
        this.dao = dao;
        lastSyncTime = longValue;
        label = sorting;
    }

    @Override
    public final Object call() throws Exception {
        Unit result;
        WalletDaoImpl settings = dao;
        SharedSQLiteStatement sharedSQLiteStatement = settings.updateLastSyncStatement;
        RoomDatabase roomDatabase = settings.database ;
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        // lastSyncTime fills parameter 1 and label fills parameter 2. This order must match the
        // statement's placeholders.
        supportSQLiteStatement.bindLong(1, lastSyncTime);
        supportSQLiteStatement.bindLong(2, (long) label);
        try {
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
             roomDatabase.setTransactionSuccessful();
           result = Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement goes back to the shared pool even if the update or the transaction
            // throws.
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
        return result;
    }
}
