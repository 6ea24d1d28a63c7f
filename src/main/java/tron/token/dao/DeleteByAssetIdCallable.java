package tron.token.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes wallet rows matching one asset id, using the DAO's shared prepared statement.
 */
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
        // The statement is borrowed from a pool and must be handed back in the outer finally, even
        // if the update throws.
        SupportSQLiteStatement statement = dao.deleteByAssetStatement.a();
        statement.bindString(1, assetId);
        bo.C_2 unit;
        try {
            dao.database.c();
            try {
                statement.executeUpdateDelete();
                // Marks the transaction successful. If executeUpdateDelete throws, this is skipped
                // and the k() call in finally rolls back.
                dao.database.n();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.k();
            }
        } finally {
            dao.deleteByAssetStatement.c(statement);
        }
        return unit;
    }
}
