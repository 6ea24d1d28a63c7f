/*
 * Executes the DAO's walletBlockHeightUpdater statement once in a transaction, binding index, id
 * and the literal "P2PKH". updateWalletBalance creates it inside a Completable, so nothing runs
 * until subscription, and the null return is the Completable's Void result.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class WalletIndexUpdateCallable implements Callable<Void> {
    public final DogeWalletDaoImpl dao;
    public final int index;
    public final int id;

    public WalletIndexUpdateCallable(DogeWalletDaoImpl dogeWalletDaoImpl, int index, int id) {
        this.dao = dogeWalletDaoImpl;
        this.index = index;
        this.id = id;
    }

    @Override
    public Void call() {
        SharedSQLiteStatement sharedStatement = this.dao.walletBlockHeightUpdater;
        RoomDatabase db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Example: updateWalletBalance(3, 20) builds this with index 20 and id 3, so it binds 20,
        // 3, "P2PKH".
        statement.bindLong(1, this.index);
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
            // The statement is returned even when the update throws and the transaction rolls
            // back.
            sharedStatement.release(statement);
        }
    }
}
