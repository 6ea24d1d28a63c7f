/*
 * Runs one block-height update for a single xdc wallet as a callable that Room executes. It
 * borrows the DAO's shared block-height statement, binds the height text and the credential id,
 * and returns Unit once the change commits.
 */
package wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class BlockHeightUpdateTask implements Callable {
    public final WalletDaoImpl dao;
    public final String blockHeight;
    public final int credentialId;

    public BlockHeightUpdateTask(WalletDaoImpl dao, String blockHeight, int credentialId) {
        this.dao = dao;
        this.blockHeight = blockHeight;
        this.credentialId = credentialId;
    }

    @Override
    public final Object call() throws Exception {
        WalletDaoImpl walletDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = walletDaoImpl.__preparedStmtOfBlockHeightUpdate;
        RoomDatabase roomDatabase = walletDaoImpl.__db;
        // Binding happens before the transaction, and the outer finally returns the statement to
        // the shared slot even if beginning the transaction throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, blockHeight);
        statement.bindLong(2, credentialId);
        Unit unit;
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what commits; an exception from the
                // update skips it and rolls back.
                roomDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return unit;
    }
}
