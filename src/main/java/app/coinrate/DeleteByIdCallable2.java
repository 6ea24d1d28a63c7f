package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes one row by id through the shared statement held by the DAO, inside a transaction.
 */
public final class DeleteByIdCallable2 implements Callable<bo.C_2> {

    public final WalletDaoImpl dao;
    public final String id;

    public DeleteByIdCallable2(WalletDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final bo.C_2 call() {
        f1.u_2 walletSeriesEntity = dao.deleteByIdStatement;
        f1.n_2 appDatabase = dao.database;
        // The shared statement has to be handed back through c() in the outer finally, even when
        // binding or the delete throws.
        SupportSQLiteStatement acquire = walletSeriesEntity.a();

        acquire.bindString(1, id);
        try {
            appDatabase.c();
            try {
                acquire.executeUpdateDelete();
                appDatabase.n();
                return bo.C_2.a;
            } finally {
                appDatabase.k();
            }
        } finally {
            walletSeriesEntity.c(acquire);
        }
    }
}
