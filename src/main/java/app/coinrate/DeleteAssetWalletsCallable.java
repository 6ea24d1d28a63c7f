/*
 * Deletes the wallets rows whose asset_id is in a given list, in one transaction, and returns null
 * when done. The SQL is compiled on every call because its placeholder count follows the list
 * size.
 */
package app.coinrate;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteAssetWalletsCallable implements Callable<Object> {
    public final WalletDaoImpl dao;
    public final List assetIds;

    public DeleteAssetWalletsCallable(WalletDaoImpl dao, List assetIds) {
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public final Object call() {
        // Example: two ids give "DELETE FROM wallets WHERE asset_id IN (?,?)", bound in list order
        // from position 1.
        StringBuilder builder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        StringUtil.appendPlaceholders(builder, assetIds.size());
        builder.append(")");
        WalletDaoImpl cashbackDao = dao;
        SupportSQLiteStatement compileStatement = cashbackDao.database.compileStatement(builder.toString());
        int i = 1;
        for (String assetId : (List<String>) assetIds) {
            compileStatement.bindString(i, assetId);
            i++;
        }
        RoomDatabase roomDatabase = cashbackDao.database;
        roomDatabase.beginTransaction();
        try {
            // setTransactionSuccessful is reached only when the delete returns, so a failure rolls
            // the delete back.
            compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }

}
