/*
 * Binds one string to the credential DAO's updateAdapterBackup statement and executes it inside a
 * transaction, returning Unit for a coroutine caller.
 */
package app.coinrate;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateStringCallable implements Callable<Unit> {

    public final CredentialDaoImpl dao;
    public final String value;

    public UpdateStringCallable(CredentialDaoImpl dao, String value) {
        this.dao = dao;
        this.value = value;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.updateAdapterBackup.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, value);
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                // Success is marked before the return, so endTransaction commits; if the update
                // throws, the transaction rolls back and the outer finally still releases the
                // statement.
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateAdapterBackup.release(_stmt);
        }
    }
}
