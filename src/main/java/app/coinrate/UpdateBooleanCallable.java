/*
 * Executes the credential DAO's clearBackupAdapter statement with the flag bound as an integer,
 * inside a transaction, and returns Unit for a coroutine caller.
 */
package app.coinrate;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateBooleanCallable implements Callable<Unit> {

    public final CredentialDaoImpl dao;
    public final boolean flag;

    public UpdateBooleanCallable(CredentialDaoImpl dao, boolean flag) {
        this.dao = dao;
        this.flag = flag;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.clearBackupAdapter.acquire();
        int _argIndex = 1;
        final int _tmp;
        // SQLite has no boolean type, so true binds 1 and false binds 0.
        _tmp = flag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so the shared statement is returned
            // even when the update throws.
            dao.clearBackupAdapter.release(_stmt);
        }
    }
}
