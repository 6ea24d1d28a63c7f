package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds two ints as longs in positions 1 and 2 of the fiatInserter statement.
 */
public final class UpdateLongIntCallable implements Callable {
    public final WalletDao dao;
    public final int first;
    public final int second;

    public UpdateLongIntCallable(WalletDao walletDao, int first, int second) {
        this.dao = walletDao;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        f1.u_2 sharedSQLiteStatement = this.dao.fiatInserter;
        f1.n_2 roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.a();
        statement.bindLong(1, this.first);
        statement.bindLong(2, this.second);
        try {
            // Both the commit and the rollback path end through the inner finally.
            roomDatabase.c();
            try {
                statement.executeUpdateDelete();
                roomDatabase.n();
                return null;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The shared statement is returned after the transaction closes.
            sharedSQLiteStatement.c(statement);
        }
    }
}
