package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds one string to the single placeholder of updateTokenAdapter's SQL.
 */
public final class DeleteByStringCallable implements Callable {
    public final WalletDao dao;
    public final String id;

    public DeleteByStringCallable(WalletDao walletDao, String id) {
        this.dao = walletDao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        f1.u_2 sharedSQLiteStatement = this.dao.updateTokenAdapter;
        f1.n_2 roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.a();
        statement.bindString(1, this.id);
        try {
            roomDatabase.c();
            try {
                statement.executeUpdateDelete();
                roomDatabase.n();
                // Returns the unit value rather than null, unlike the other update callables.
                return bo.C_2.a;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The statement is returned to the shared pool in every case.
            sharedSQLiteStatement.c(statement);
        }
    }
}
