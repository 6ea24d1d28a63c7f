/*
 * Executes the DAO's walletSyncTimeUpdater statement once in a transaction, binding syncTime, id
 * and the literal "P2PKH". updateWalletSyncTime creates it inside a Completable, and the null
 * return is the Void that Completable.fromCallable expects.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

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
        SharedSQLiteStatement sharedStatement = this.dao.walletSyncTimeUpdater;
        RoomDatabase db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // syncTime is bound as a full long, with no narrowing to int. For example,
        // updateWalletSyncTime(4, 120000L) binds 120000, 4, "P2PKH".
        statement.bindLong(1, this.syncTime);
        statement.bindLong(2, this.id);
        statement.bindString(3, "P2PKH");
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return null;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement is returned whether the update commits or throws.
            sharedStatement.release(statement);
        }
    }
}
