package app.wallet.model4;

import androidx.sqlite.db.SupportSQLiteStatement;

import room.RoomDatabase;
import room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import stdlib.Unit;

public final class DeleteByIdCallable implements Callable {
    public final WalletDaoImpl dao;
    public final String walletId;

    public DeleteByIdCallable(WalletDaoImpl dao, String walletId) {
        this.dao = dao;
        this.walletId = walletId;
    }

    @Override
    public final Object call() throws Exception {
        Object result;

            SharedSQLiteStatement deleteStatement = dao.deleteStatement;
            RoomDatabase database = dao.database;
            SupportSQLiteStatement tmp = deleteStatement.a();

            // walletId is the only parameter.
            tmp.bindString(1, walletId);

            try {
                database.c();

                try {
                    tmp.executeUpdateDelete();

                    database.n();
                    result = Unit.a;
                } finally {
                    database.k();
                }
            } finally {
                // The statement is released whether the delete succeeds or throws.
                deleteStatement.c(tmp);
            }
            return result;
    }
}
