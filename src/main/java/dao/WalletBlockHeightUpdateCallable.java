/*
 * Executes the DAO's walletAliasUpdater statement once in a transaction, binding blockHeight, id
 * and the literal "P2PKH" to parameters 1 to 3. updateWalletBlockHeight wraps it in a Completable,
 * and the null return is the Void that Completable.fromCallable expects.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class WalletBlockHeightUpdateCallable implements Callable<Void> {
    public final DogeWalletDaoImpl dao;
    public final int blockHeight;
    public final int id;

    public WalletBlockHeightUpdateCallable(DogeWalletDaoImpl dogeWalletDaoImpl, int blockHeight, int id) {
        this.dao = dogeWalletDaoImpl;
        this.blockHeight = blockHeight;
        this.id = id;
    }

    @Override
    public Void call() {
        SharedSQLiteStatement sharedStatement = this.dao.walletAliasUpdater;
        RoomDatabase db = this.dao.db;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Example: updateWalletBlockHeight(7, 500) builds this with blockHeight 500 and id 7, so
        // it binds 500, 7, "P2PKH".
        statement.bindLong(1, this.blockHeight);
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
            // The statement is returned to the shared holder whether the update commits or throws.
            sharedStatement.release(statement);
        }
    }
}
