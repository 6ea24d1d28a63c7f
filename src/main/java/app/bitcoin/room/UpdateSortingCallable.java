/*
 * Binds a sync time, an index and an address type, in that order, to the DAO's shared
 * updateLastSyncStatement. It then runs that statement as an update inside a transaction, and
 * WalletDao2.updateTimestamp passes it to CoroutinesRoom.execute.
 */
package app.bitcoin.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSortingCallable implements Callable {
    public final WalletDao2 dao;
    public final long syncTime;
    public final int inIndex;
    public final String addressType;

    public UpdateSortingCallable(WalletDao2 walletDao2, long syncTime, int inIndex, String addressType) {
        this.dao = walletDao2;
        this.syncTime = syncTime;
        this.inIndex = inIndex;
        this.addressType = addressType;
    }

    public final Object call() throws Exception {
        WalletDao2 walletDao2 = this.dao;
        SharedSQLiteStatement updateLastSyncStatement = walletDao2.updateLastSyncStatement;
        RoomDatabase database = walletDao2.database;
        SupportSQLiteStatement acquire = updateLastSyncStatement.acquire();
        // SQLite binds integers as 64-bit, so the int index is widened with a cast. The order
        // here, not the constructor order, decides which placeholder each value fills.
        acquire.bindLong(1, this.syncTime);
        acquire.bindLong(2, (long)this.inIndex);
        acquire.bindString(3, this.addressType);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            updateLastSyncStatement.release(acquire);
        }
    }
}
