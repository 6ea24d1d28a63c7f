/*
 * Runs the shared statement held in the DAO's walletDeleteAdapter once, inside a transaction, with
 * credentialId bound as its only parameter. DogeWalletDaoImpl.findByKey passes it to
 * CoroutinesRoom.execute and gets Unit back.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class CredentialDeleteCallable implements Callable<Unit> {
    public final String credentialId;
    public final DogeWalletDaoImpl dao;

    public CredentialDeleteCallable(DogeWalletDaoImpl dogeWalletDaoImpl, String credentialId) {
        this.dao = dogeWalletDaoImpl;
        this.credentialId = credentialId;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement deletion = this.dao.walletDeleteAdapter;
        RoomDatabase db = this.dao.db;
        // acquire() lends out the cached compiled statement, and the outer finally returns it even
        // when the transaction throws, so later callers can reuse it.
        SupportSQLiteStatement statement = deletion.acquire();
        statement.bindString(1, this.credentialId);
        try {
            db.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // change back.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            deletion.release(statement);
        }
    }
}
