/*
 * Executes the credential DAO's deleteAdapter statement with no bound arguments inside a
 * transaction and returns null.
 */
package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable<Void> {

    public final CredentialDaoImpl dao;

    public DeleteAllCallable(CredentialDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        // The shared statement is released in the outer finally, after endTransaction, whether the
        // update commits or throws.
        final SupportSQLiteStatement _stmt = dao.deleteAdapter.acquire();
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteAdapter.release(_stmt);
        }
        return null;
    }
}
