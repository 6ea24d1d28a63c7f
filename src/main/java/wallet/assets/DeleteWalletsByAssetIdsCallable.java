/*
 * Deletes every wallets row whose asset_id is in the given list, building the IN clause at call
 * time so its size matches the list, then running the delete in one transaction; observeByIds
 * wraps it in a Completable.
 */
package wallet.assets;

import app.encoding.ByteBufferEncoder;

import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsByAssetIdsCallable implements Callable {

    public final List<String> assetIds;
    public final TonTokenDaoImpl dao;

    public DeleteWalletsByAssetIdsCallable(TonTokenDaoImpl dao, List<String> assetIds) {
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public final Object call() throws Exception {

        StringBuilder builder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");

        int placeholders = assetIds.size();
        ByteBufferEncoder.appendPlaceholders(placeholders, builder);
        builder.append(")");

        String sql = builder.toString();

        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = database.compileStatement(sql);

        // Placeholders are numbered from 1, so ids ["a", "b"] bind "a" at 1 and "b" at 2; the text
        // built above must hold exactly assetIds.size() of them.
        int idx = 1;
        for (String value : assetIds) {
            statement.bindString(idx, value);
            idx += 1;
        }

        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return null;
    }
}
