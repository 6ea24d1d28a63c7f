/*
 * Deletes every wallets row whose asset_id is in a given list. It builds the IN clause at call
 * time to fit the list's size, then runs the delete in one transaction. It returns null, which
 * suits Completable.fromCallable.
 */
package wallet.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;

public final class WalletDeleteByAssetsTask implements Callable {
    public final WalletDaoImpl dao;
    public final List assetIds;

    public WalletDeleteByAssetsTask(WalletDaoImpl walletDaoImpl, List list) {
        this.dao = walletDaoImpl;
        this.assetIds = list;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder sb = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
        List list = this.assetIds;
        // For three ids this yields "DELETE FROM wallets WHERE asset_id IN (?,?,?)", and the
        // placeholders match bind positions 1 to 3.
        StringUtil.appendPlaceholders(sb, list.size());
        String sql = sb.append(")").toString();
        WalletDaoImpl walletDaoImpl = this.dao;
        // A fresh statement is compiled on each call because the placeholder count varies.
        SupportSQLiteStatement statement = walletDaoImpl.__db.compileStatement(sql);
        int index = 1;
        for (String assetId : (List<String>) list) {
            statement.bindString(index, assetId);
            index++;
        }
        RoomDatabase roomDatabase = walletDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return null;
    }
}
