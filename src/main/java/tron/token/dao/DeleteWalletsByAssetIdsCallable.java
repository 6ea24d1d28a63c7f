/*
 * Deletes the wallets rows whose asset_id is in a given list. The IN clause is built at call time
 * with placeholders sized from the list, and the ids are bound in list order. The statement is
 * compiled fresh for each call rather than acquired from a pool, and the delete runs in its own
 * transaction.
 */
package tron.token.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;


import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetIdsCallable implements Callable {
    public final TronWalletDaoImpl dao;
    public final List assetIds;

    public DeleteWalletsByAssetIdsCallable(TronWalletDaoImpl dao, List assetIds) {
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder startBuilder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        List assetIds = this.assetIds;
        ByteBufferEncoder.appendPlaceholders(assetIds.size(), startBuilder);
        String sql = startBuilder.append(")").toString();
        TronWalletDaoImpl dao = this.dao;
        SupportSQLiteStatement statement = dao.database.compileStatement(sql);
        // SQLite parameters count from 1, so for ids [a, b] the loop binds a at 1 and b at 2; the
        // placeholder count must equal the list size.
        int i = 1;
        for (String assetId : (List<String>) assetIds) {
            statement.bindString(i, assetId);
            i++;
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
