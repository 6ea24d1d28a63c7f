/*
 * Runs the credential DAO's clearCredentialsAdapter statement once with 0 bound as its only
 * argument, inside a transaction, and returns null so it fits a Callable<Void>.
 */
package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearCallable implements Callable<Void> {

    public final CredentialDaoImpl dao;

    public ClearCallable(CredentialDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.clearCredentialsAdapter.acquire();
        int _argIndex = 1;
        // Parameters are 1-based, and the value 0 is fixed here rather than taken from a caller.
        _stmt.bindLong(_argIndex, 0);
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.clearCredentialsAdapter.release(_stmt);
        }
        return null;
    }
}
