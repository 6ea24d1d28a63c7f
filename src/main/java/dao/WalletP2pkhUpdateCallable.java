/*
 * Executes the DAO's walletTypeUpdater statement once in a transaction, with id and the literal
 * "P2PKH" as its two parameters. deleteWalletByCredential returns it as a Completable, so nothing
 * runs until subscription, and a new subscription runs it again.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class WalletP2pkhUpdateCallable implements Callable<Void> {
    public final DogeWalletDaoImpl dao;
    public final int id;

    public WalletP2pkhUpdateCallable(DogeWalletDaoImpl dogeWalletDaoImpl, int id) {
        this.dao = dogeWalletDaoImpl;
        this.id = id;
    }

    @Override
    public Void call() {
        SharedSQLiteStatement sharedStatement = this.dao.walletTypeUpdater;
        RoomDatabase db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.id);
        statement.bindString(2, "P2PKH");
        try {
            db.beginTransaction();
            try {
                // The count of affected rows is discarded, so matching zero rows is not treated as
                // an error.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return null;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally so a failed update does not keep it
            // borrowed.
            sharedStatement.release(statement);
        }
    }
}
