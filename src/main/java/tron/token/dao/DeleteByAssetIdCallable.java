/*
 * Runs the wallet DAO's deleteByAssetStatement for one asset id inside a transaction and returns
 * Unit. The statement is acquired and bound before the transaction opens. It is released in the
 * outer finally once the transaction has ended.
 */
package tron.token.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByAssetIdCallable implements Callable {
    public final TronWalletDaoImpl dao;
    public final String assetId;

    public DeleteByAssetIdCallable(TronWalletDaoImpl dao, String assetId) {
        this.dao = dao;
        this.assetId = assetId;
    }

    @Override
    public final Object call() throws Exception {
        TronWalletDaoImpl dao = this.dao;
        SupportSQLiteStatement statement = dao.deleteByAssetStatement.acquire();
        // Position 1 takes the asset id. Binding happens before the try, so it runs outside the
        // transaction.
        statement.bindString(1, assetId);
        Unit unit;
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteByAssetStatement.release(statement);
        }
        return unit;
    }
}
