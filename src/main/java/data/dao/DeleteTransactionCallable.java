package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import bo.Unit;

import java.util.concurrent.Callable;

public final class DeleteTransactionCallable implements Callable<Unit> {
    public final LitecoinWalletDao dao;
    public final String hash;

    public DeleteTransactionCallable(LitecoinWalletDao dao, String hash) {
        this.dao = dao;
        this.hash = hash;
    }

    @Override
    public final Unit call() {
        // The shared statement is acquired here and returned in the outer finally, even when the
        // delete fails.
        SupportSQLiteStatement statement = this.dao.deleteStatement.a();
        statement.bindString(1, this.hash);
        try {
            // The delete runs in its own transaction and commits only when marked successful.
            this.dao.database.c();
            try {
                statement.executeUpdateDelete();
                this.dao.database.n();
                return Unit.a;
            } finally {
                this.dao.database.k();
            }
        } finally {
            this.dao.deleteStatement.c(statement);
        }
    }
}
