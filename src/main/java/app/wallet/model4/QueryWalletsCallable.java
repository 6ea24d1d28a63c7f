/*
 * Turns each row of a three-column wallets query into an AssetWalletKey and returns them as a
 * list. WalletDaoImpl.observeAll runs it again whenever the wallets table changes.
 */
package app.wallet.model4;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

public final class QueryWalletsCallable implements Callable {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryWalletsCallable(WalletDaoImpl dao,RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);

        try {
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions follow observeAll's select list: column 0 is credential_id, 1 is
                // asset_id (the label), 2 is wallet_id (the accountName). For example, row (7,
                // "a", "w") gives AssetWalletKey(7, "a", "w").
                int credentialId = cursor.getInt(0);
                String label = cursor.getString(1);
                String accountName = cursor.getString(2);
                AssetWalletKey assetWalletKey = new AssetWalletKey(credentialId, label, accountName);
                list.add(assetWalletKey);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
