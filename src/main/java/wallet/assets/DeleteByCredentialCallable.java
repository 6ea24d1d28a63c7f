/*
 * Deletes through the DAO's shared statement held in deleteCredentialWalletsStatement, binding the
 * contract address as its first argument, then runs it in its own transaction and returns Unit so
 * findByKey can hand it to CoroutinesRoom.execute.
 */
package wallet.assets;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByCredentialCallable implements Callable {

    public final String contractAddress;
    public final TonTokenDaoImpl dao;

    public DeleteByCredentialCallable(TonTokenDaoImpl dao, String contractAddress) {
        this.dao = dao;
        this.contractAddress = contractAddress;
    }

    @Override
    public final Unit call() throws Exception {

        SharedSQLiteStatement statement = dao.deleteCredentialWalletsStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement prepared = statement.acquire();
        prepared.bindString(1, contractAddress);
        try {
            database.beginTransaction();
            try {
                prepared.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after endTransaction even when the delete throws, so the shared statement is
            // free to be acquired again.
            statement.release(prepared);
        }
        return Unit.INSTANCE;
    }
}
