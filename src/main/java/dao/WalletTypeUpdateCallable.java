/*
 * Executes the DAO's walletSortingUpdater statement once in a transaction, binding credentialId as
 * text, id and the literal "P2PKH". updateWalletCredential creates it inside a Completable, and
 * only its credentialId and id arguments reach this class.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class WalletTypeUpdateCallable implements Callable<Void> {
    public final String credentialId;
    public final DogeWalletDaoImpl dao;
    public final int id;

    public WalletTypeUpdateCallable(DogeWalletDaoImpl dogeWalletDaoImpl, String credentialId, int id) {
        this.dao = dogeWalletDaoImpl;
        this.credentialId = credentialId;
        this.id = id;
    }

    @Override
    public Void call() {
        SharedSQLiteStatement sharedStatement = this.dao.walletSortingUpdater;
        RoomDatabase db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Example: updateWalletCredential(2, "c1", type) builds this with credentialId "c1" and id
        // 2, so it binds "c1", 2, "P2PKH" whatever the type is.
        statement.bindString(1, this.credentialId);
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
            // The statement is released in the outer finally, so a failed update does not keep the
            // shared statement borrowed.
            sharedStatement.release(statement);
        }
    }
}
