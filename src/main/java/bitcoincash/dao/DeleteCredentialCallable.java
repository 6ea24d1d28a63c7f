package bitcoincash.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import bo.C_2;
import f1.u_2;

import java.util.concurrent.Callable;

/**
 * Runs the credential statement with a single bound string argument inside its own transaction.
 */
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
        final u_2 deleteCredentialStatement = dao.deleteCredentialStatement;
        final f1.n_2 database = dao.database;
        final SupportSQLiteStatement statement = deleteCredentialStatement.a();
        statement.bindString(1, this.credentialId);
        try {
            database.c();
            try {
                statement.executeUpdateDelete();
                database.n();
                return C_2.a;
            }
            finally {
                database.k();
            }
        }
        finally {
            // The acquired statement is always handed back to its shared holder, even if execution
            // throws.
            deleteCredentialStatement.c(statement);
        }
    }
}
