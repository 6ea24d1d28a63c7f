package wallet.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Deletes the wallets-table entry (and through the foreign key its xdc_wallets row) of a wallet id. */
public final class WalletByAddressQuery implements Callable<Unit> {
    public final WalletDaoImpl dao;
    public final String walletId;

    public WalletByAddressQuery(WalletDaoImpl dao, String walletId) {
        this.dao = dao;
        this.walletId = walletId;
    }

    @Override
    public Unit call() {
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement statement = dao.__deleteWalletStatement.acquire();
        statement.bindString(1, walletId);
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
            dao.__deleteWalletStatement.release(statement);
        }
    }
}
