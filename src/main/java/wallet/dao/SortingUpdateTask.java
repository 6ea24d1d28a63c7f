package wallet.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Sets the sorting position of the XDC wallet row. */
public final class SortingUpdateTask implements Callable<Unit> {
    public final WalletDaoImpl dao;
    public final int sorting;

    public SortingUpdateTask(WalletDaoImpl dao, int sorting) {
        this.dao = dao;
        this.sorting = sorting;
    }

    @Override
    public Unit call() {
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement statement = dao.__walletSqlStatement.acquire();
        statement.bindLong(1, sorting);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            dao.__walletSqlStatement.release(statement);
        }
    }
}
