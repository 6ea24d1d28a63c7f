/*
 * Deletes by one id with the DAO's shared deleteByIdStatement inside a transaction and returns
 * Unit.INSTANCE on success.
 */
package app.coinrate;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable2 implements Callable<Unit> {

    public final WalletDaoImpl dao;
    public final String id;

    public DeleteByIdCallable2(WalletDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Unit call() {
        SharedSQLiteStatement walletSeriesEntity = dao.deleteByIdStatement;
        RoomDatabase appDatabase = dao.database;
        SupportSQLiteStatement acquire = walletSeriesEntity.acquire();

        acquire.bindString(1, id);
        // The id fills the statement's only placeholder. The statement goes back to the shared
        // slot in the outer finally, whether or not the delete commits.
        try {
            appDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            walletSeriesEntity.release(acquire);
        }
    }
}
