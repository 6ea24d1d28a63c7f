/*
 * Executes the credential DAO's updateAdapter statement with the constant 1 bound to its first
 * parameter, inside a transaction, and returns null.
 */
package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable<Void> {

    public final CredentialDaoImpl dao;

    public DeleteByIdCallable(CredentialDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.updateAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, 1);
        try {
            dao.database.beginTransaction();
            try {
                // setTransactionSuccessful is reached only after the update returns, so an
                // exception leaves the transaction unmarked and endTransaction rolls it back.
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateAdapter.release(_stmt);
        }
        return null;
    }
}
