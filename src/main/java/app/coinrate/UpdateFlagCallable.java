/*
 * Writes the flag as the only argument of the credential DAO's updateAdapterPin statement, inside
 * a transaction, and returns Unit.INSTANCE.
 */
package app.coinrate;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateFlagCallable implements Callable<Unit> {

    public final CredentialDaoImpl dao;
    public final boolean flag;

    public UpdateFlagCallable(CredentialDaoImpl dao, boolean flag) {
        this.dao = dao;
        this.flag = flag;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.updateAdapterPin.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean becomes 1 or 0 because it is bound with bindLong.
        _tmp = flag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // The method returns only after success is marked, so endTransaction in the
                // finally commits; an exception from the update leaves the transaction to roll
                // back.
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateAdapterPin.release(_stmt);
        }
    }
}
