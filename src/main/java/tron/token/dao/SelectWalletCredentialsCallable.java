/*
 * Turns each row of the credential, asset and wallet id query into an AssetWalletKey, reading
 * columns by position rather than by name.
 */
package tron.token.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

public final class SelectWalletCredentialsCallable implements Callable {
    public final TronWalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SelectWalletCredentialsCallable(TronWalletDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions 0, 1 and 2 rely on the SELECT in observeAll listing credential_id,
                // asset_id and wallet_id in that order; reordering that query would swap the
                // fields here.
                int credentialId = cursor.getInt(0);
                String assetId = cursor.getString(1);
                String walletId = cursor.getString(2);
                list.add(new AssetWalletKey(credentialId, assetId, walletId));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Released only on finalization, so the Flowable can re-run the same query.
        this.query.release();
    }
}
