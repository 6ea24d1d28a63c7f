/*
 * Runs the DAO's shared delete statement for one credential id, which WalletDaoImpl.findByKey
 * passes to Room's coroutine executor. The compiled statement is borrowed from the DAO, bound, and
 * executed inside a transaction, then handed back in a finally block.
 */
package bitcoincash.dao;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.concurrent.Callable;

public final class DeleteCredentialCallable implements Callable {
    public final WalletDaoImpl dao;
    public final String credentialId;

    public DeleteCredentialCallable(final WalletDaoImpl walletDaoImpl, final String credentialId) {
        this.dao = walletDaoImpl;
        this.credentialId = credentialId;
    }

    @Override
    public final Object call() throws Exception {
        final WalletDaoImpl dao = this.dao;
        // This statement object belongs to the DAO and is shared. Every acquire must be paired
        // with the release below so that later callers can reuse the compiled statement.
        final SharedSQLiteStatement deleteCredentialStatement = dao.deleteCredentialStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement statement = deleteCredentialStatement.acquire();
        // The only placeholder. It is bound before the transaction opens, so a bind failure never
        // leaves a transaction half open.
        statement.bindString(1, this.credentialId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            deleteCredentialStatement.release(statement);
        }
    }
}
