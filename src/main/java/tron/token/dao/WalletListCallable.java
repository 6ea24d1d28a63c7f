/*
 * Reads the credential id, asset id and wallet id from each row of the query, builds an
 * AssetWalletKey from them and returns the list. Trc20TokenDao.observeAll reruns it on each change
 * to wallets.
 */
package tron.token.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

public final class WalletListCallable implements Callable {
    public final Trc20TokenDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        // The pooled query is kept until this object is garbage-collected, because the Flowable
        // may call call() many times.
        this.statement.release();
    }

    public WalletListCallable(Trc20TokenDao dao, RoomSQLiteQuery q) {
        this.dao = dao;
        this.statement = q;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Indices 0 to 2 follow the SELECT order credential_id, asset_id, wallet_id, so
                // the query given to this class must keep that order.
                int credentialId = cursor.getInt(0);
                String assetId = cursor.getString(1);
                String walletId = cursor.getString(2);
                AssetWalletKey hVar = new AssetWalletKey(credentialId, assetId, walletId);
                arrayList.add(hVar);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
