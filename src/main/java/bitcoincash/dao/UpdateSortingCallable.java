package bitcoincash.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import bo.C_2;
import f1.u_2;

import java.util.concurrent.Callable;

/**
 * Binds walletId first and sorting second, then runs the update in its own transaction.
 */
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
        final u_2 updateSortingStatement = dao.updateSortingStatement;
        final f1.n_2 database = dao.database;
        final SupportSQLiteStatement statement = updateSortingStatement.a();
        // This order must match the placeholders in updateSortingStatement, which is built with
        // argument 0 rather than 1 like the others.
        statement.bindString(1, this.walletId);
        statement.bindLong(2, this.sorting);
        try {
            database.c();
            try {
                statement.executeUpdateDelete();
                database.n();
                return C_2.a;
            }
            finally {
                database.k();
            }
        }
        finally {
            // Returns the statement to its holder even when execution fails.
            updateSortingStatement.c(statement);
        }
    }
}
