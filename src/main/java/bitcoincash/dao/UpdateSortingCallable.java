/*
 * Writes a new sorting value for one wallet id through the DAO's shared updateSortingStatement,
 * for WalletDaoImpl.updateSorting. The compiled statement is borrowed, bound, and executed inside
 * a transaction, then returned in finally even if execution throws.
 */
package bitcoincash.dao;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.concurrent.Callable;

public final class UpdateSortingCallable implements Callable {
    public final WalletDaoImpl dao;
    public final String walletId;
    public final int sorting;

    public UpdateSortingCallable(final int sorting, final WalletDaoImpl walletDaoImpl, final String walletId) {
        this.dao = walletDaoImpl;
        this.walletId = walletId;
        this.sorting = sorting;
    }

    @Override
    public final Object call() throws Exception {
        final WalletDaoImpl dao = this.dao;
        final SharedSQLiteStatement updateSortingStatement = dao.updateSortingStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement statement = updateSortingStatement.acquire();
        // walletId fills placeholder 1 and sorting fills placeholder 2, the reverse of the
        // constructor's order. The statement's SQL decides which comes first.
        statement.bindString(1, this.walletId);
        statement.bindLong(2, this.sorting);
        try {
            database.beginTransaction();
            try {
                // The affected-row count is ignored. An unknown walletId updates zero rows and
                // still completes with Unit.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            updateSortingStatement.release(statement);
        }
    }
}
