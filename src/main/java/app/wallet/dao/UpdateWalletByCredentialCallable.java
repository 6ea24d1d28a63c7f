package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the shared update statement with an index and a credential inside one transaction.
 */
public final class UpdateWalletByCredentialCallable implements Callable {
    public final WalletDaoImpl wallet;
    public final int index;
    public final String credential;

    public UpdateWalletByCredentialCallable(WalletDaoImpl walletDaoImpl, int index, String credential) {
        this.wallet = walletDaoImpl;
        this.index = index;
        this.credential = credential;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        f1.u_2 sharedSQLiteStatement = this.wallet.fiatInserter;
        f1.n_2 roomDatabase = this.wallet.database;
        // The acquired statement must be handed back in the outer finally, or the shared statement
        // stays held.
        SupportSQLiteStatement statement = sharedSQLiteStatement.a();
        statement.bindLong(1, this.index);
        statement.bindString(2, this.credential);
        try {
            roomDatabase.c();
            try {
                statement.executeUpdateDelete();
                // Marking success before the end lets the update commit. If it is skipped because
                // of an exception, the transaction rolls back.
                roomDatabase.n();
                return null;
            } finally {
                roomDatabase.k();
            }
        } finally {
            sharedSQLiteStatement.c(statement);
        }
    }
}
