/*
 * Deletes the rows for one wallet id by running the DAO's shared delete statement inside a
 * transaction. WalletDaoImpl.findByKey hands it to Room's coroutine executor, and call returns
 * Unit once the delete commits.
 */
package app.wallet.model4;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final WalletDaoImpl dao;
    public final String walletId;

    public DeleteByIdCallable(WalletDaoImpl dao, String walletId) {
        this.dao = dao;
        this.walletId = walletId;
    }

    @Override
    public final Object call() throws Exception {
        Object result;

            SharedSQLiteStatement deleteStatement = dao.deleteStatement;
            RoomDatabase database = dao.database;
            // The outer finally gives the acquired statement back even when the delete throws, so
            // later callers can reuse it.
            SupportSQLiteStatement tmp = deleteStatement.acquire();

            tmp.bindString(1, walletId);

            try {
                database.beginTransaction();

                try {
                    tmp.executeUpdateDelete();

                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful was skipped by an exception, ending the
                    // transaction rolls the delete back and the exception propagates.
                    database.endTransaction();
                }
            } finally {
                deleteStatement.release(tmp);
            }
            return result;
    }
}
