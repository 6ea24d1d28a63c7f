package app.wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes a balance for the given index, with "SHELLEY" as the third parameter.
 */
public final class UpdateCredentialBalanceCallable implements Callable {
    public final WalletDao dao;
    public final long balance;
    public final int index;

    public UpdateCredentialBalanceCallable(WalletDao walletDao, long balance, int index) {
        this.dao = walletDao;
        this.balance = balance;
        this.index = index;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        f1.u_2 sharedSQLiteStatement = this.dao.balanceUpdater;
        f1.n_2 roomDatabase = this.dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.a();
        // balance is a long and is bound without narrowing.
        statement.bindLong(1, this.balance);
        statement.bindLong(2, this.index);
        statement.bindString(3, "SHELLEY");
        try {
            roomDatabase.c();
            try {
                statement.executeUpdateDelete();
                // Success is marked only after the update returns.
                roomDatabase.n();
                return null;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The statement is returned whether or not the update succeeded.
            sharedSQLiteStatement.c(statement);
        }
    }
}
