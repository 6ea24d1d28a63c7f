package app.coinrate;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes every wallet row whose asset_id is in the given list, inside one transaction.
 */
public final class DeleteAssetWalletsCallable implements Callable<Object> {
    public final WalletDaoImpl dao;
    public final List assetIds;

    public DeleteAssetWalletsCallable(WalletDaoImpl dao, List assetIds) {
        this.dao = dao;
        this.assetIds = assetIds;
    }

    @Override
    public final Object call() {
        StringBuilder builder = Nc.b_2.e("DELETE FROM wallets WHERE asset_id IN (");
        // Writes one placeholder per id, so the binding loop below must bind exactly
        // assetIds.size() values, starting at index 1.
        B5.x_2.e(assetIds.size(), builder);
        builder.append(")");
        WalletDaoImpl cashbackDao = dao;
        // The statement is compiled fresh on every call, because its text depends on the list
        // size.
        SupportSQLiteStatement compileStatement = cashbackDao.database.d(builder.toString());
        int i = 1;
        for (String assetId : (List<String>) assetIds) {
            compileStatement.bindString(i, assetId);
            i++;
        }
        f1.n_2 roomDatabase = cashbackDao.database;
        roomDatabase.c();
        try {
            compileStatement.executeUpdateDelete();
            roomDatabase.n();
            return null;
        } finally {
            roomDatabase.k();
        }
    }

}
