/*
 * Runs one parameterized update inside a transaction through the DAO's shared
 * updateSortingStatement, for use with CoroutinesRoom.execute. The four constructor values are
 * bound by position: address type, credential, index, wallet id.
 */
package app.bitcoin.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateIndexCallable implements Callable {
    public final WalletDao2 dao;
    public final String addressType;
    public final String idCredential;
    public final int index;
    public final String walletId;

    public UpdateIndexCallable(WalletDao2 walletDao2, String addressType, String idCredential, int index, String walletId) {
        this.dao = walletDao2;
        this.addressType = addressType;
        this.idCredential = idCredential;
        this.index = index;
        this.walletId = walletId;
    }

    public final Object call() throws Exception {
        WalletDao2 walletDao2 = this.dao;
        SharedSQLiteStatement updateSortingStatement = walletDao2.updateSortingStatement;
        RoomDatabase database = walletDao2.database;
        // acquire hands out the shared compiled statement. The outer finally returns it through
        // release even when the update or the transaction throws, so later callers can reuse it.
        SupportSQLiteStatement acquire = updateSortingStatement.acquire();
        acquire.bindString(1, this.addressType);
        acquire.bindString(2, this.idCredential);
        acquire.bindLong(3, (long)this.index);
        acquire.bindString(4, this.walletId);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                // Unit.INSTANCE is the result that a Kotlin suspend function returning Unit
                // expects from its callable.
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            updateSortingStatement.release(acquire);
        }
    }
}
