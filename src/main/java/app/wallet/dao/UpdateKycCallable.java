package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds two ints plus the "SHELLEY" type into the kycUpdater statement.
 */
public final class UpdateKycCallable implements Callable {
    public final WalletDao dao;
    public final int first;
    public final int second;

    public UpdateKycCallable(WalletDao walletDao, int first, int second) {
        this.dao = walletDao;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        f1.u_2 sharedSQLiteStatement = this.dao.kycUpdater;
        f1.n_2 roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.a();
        statement.bindLong(1, this.first);
        statement.bindLong(2, this.second);
        statement.bindString(3, "SHELLEY");
        try {
            // Running in a transaction means a failed update rolls back.
            roomDatabase.c();
            try {
                statement.executeUpdateDelete();
                roomDatabase.n();
                return null;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The statement is handed back after the transaction ends.
            sharedSQLiteStatement.c(statement);
        }
    }
}
