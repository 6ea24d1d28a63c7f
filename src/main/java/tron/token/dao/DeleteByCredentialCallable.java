/*
 * Runs the token DAO's delete statement for one credential id inside a transaction and returns
 * Unit. The credential id is bound as a string at position 1. The transaction is ended in the
 * inner finally and the statement is handed back in the outer one, whatever the update does.
 */
package tron.token.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByCredentialCallable implements Callable {
    public final Trc20TokenDao dao;
    public final String credentialId;

    public DeleteByCredentialCallable(Trc20TokenDao trc20TokenDao, String credentialId) {
        this.dao = trc20TokenDao;
        this.credentialId = credentialId;
    }

    @Override
    public final Object call() throws Exception {
        Trc20TokenDao dao = this.dao;
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        statement.bindString(1, this.credentialId);
        Unit unit;
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteStatement.release(statement);
        }
        // Reached only when the transaction was marked successful; a failure propagates instead.
        return unit;
    }
}
