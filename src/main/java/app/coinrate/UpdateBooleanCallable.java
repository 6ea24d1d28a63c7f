package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes the flag as 1 or 0 through the clear-backup adapter's statement.
 */
public final class UpdateBooleanCallable implements Callable<bo.C_2> {

    public final CredentialDaoImpl dao;
    public final boolean flag;

    public UpdateBooleanCallable(CredentialDaoImpl dao, boolean flag) {
        this.dao = dao;
        this.flag = flag;
    }

    @Override
    public bo.C_2 call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.clearBackupAdapter.a();
        int _argIndex = 1;
        final int _tmp;
        // Stored as an integer, since SQLite has no boolean column type.
        _tmp = flag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            dao.database.c();
            try {
                _stmt.executeUpdateDelete();
                dao.database.n();
                return bo.C_2.a;
            } finally {
                dao.database.k();
            }
        } finally {
            // Returned even on failure, so the adapter can hand the statement out again.
            dao.clearBackupAdapter.c(_stmt);
        }
    }
}
