package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes every cardano_nft row in one transaction (CardanoNftDao.deleteAll).
 */
public final class CardanoNftDeleteCallable implements Callable<Object> {
    public final CardanoNftDao dao;

    public CardanoNftDeleteCallable(CardanoNftDao cardanoNftDao) {
        this.dao = cardanoNftDao;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement shared = dao.__preparedStmtOfDeleteAll;
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement statement = shared.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
        return null;
    }
}
