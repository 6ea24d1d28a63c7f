/*
 * Runs the DAO's shared updateAliasStatement with a credential id and an alias, for
 * WalletDaoImpl.updateAlias. It borrows the compiled statement, binds both values, and executes
 * inside a transaction before handing the statement back in finally.
 */
package bitcoincash.dao;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.concurrent.Callable;

public final class UpdateAliasCallable implements Callable {
    public final WalletDaoImpl dao;
    public final int credentialId;
    public final String alias;

    public UpdateAliasCallable(final int credentialId, final WalletDaoImpl walletDaoImpl, final String alias) {
        this.dao = walletDaoImpl;
        this.credentialId = credentialId;
        this.alias = alias;
    }

    @Override
    public final Object call() throws Exception {
        final WalletDaoImpl dao = this.dao;
        final SharedSQLiteStatement updateAliasStatement = dao.updateAliasStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement statement = updateAliasStatement.acquire();
        // The credential id goes to placeholder 1 and the alias to placeholder 2. This order must
        // match the statement's SQL, not the constructor's parameter order.
        statement.bindLong(1, (long)credentialId);
        statement.bindString(2, this.alias);
        try {
            database.beginTransaction();
            try {
                // The affected-row count is ignored. An id with no matching row changes nothing
                // and still completes with Unit.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            updateAliasStatement.release(statement);
        }
    }
}
