/*
 * Maps each row of a three-column wallets query into an AssetWalletKey of credential id, asset id
 * and wallet id, as a callable that can rerun on every table change.
 */
package wallet.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import db.AssetWalletKey;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WalletListQuery implements Callable {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public WalletListQuery(WalletDaoImpl walletDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = walletDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Kept until finalization so that repeated runs of call() can reuse the same query.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column indices follow the SELECT order credential_id, asset_id, wallet_id;
                // reordering the query means changing these reads too.
                int credentialId = cursor.getInt(0);
                String assetId = cursor.getString(1);
                String walletId = cursor.getString(2);
                arrayList.add(new AssetWalletKey(credentialId, assetId, walletId));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }
}
