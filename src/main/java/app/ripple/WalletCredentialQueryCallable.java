/*
 * Reader used by observeAll that turns each wallets row into an AssetWalletKey.
 */
package app.ripple;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WalletCredentialQueryCallable implements Callable {
    public final RippleWalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public WalletCredentialQueryCallable(RippleWalletDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions 0, 1 and 2 must match the SELECT order credential_id, asset_id,
                // wallet_id; reordering the query's columns would mix up the key's fields.
                arrayList.add(new AssetWalletKey(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Released on finalize rather than after each call, because each Flowable re-run uses the
        // same query.
        this.query.release();
    }
}
