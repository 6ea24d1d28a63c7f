/*
 * Maps every row of the query Room supplies into an AssetWalletKey built from the int and two
 * strings at columns 0, 1 and 2, and returns them as a list.
 */
package app.bitcoin.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WalletRowsCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final WalletDao2 dao;

    public WalletRowsCallable(WalletDao2 walletDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = walletDao2;
        this.query = roomSQLiteQuery;
    }

    public final Object call() throws Exception {
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                arrayList.add(new AssetWalletKey(query2.getInt(0), query2.getString(1), query2.getString(2)));
            }
            return arrayList;
        } finally {
            query2.close();
        }
    }

    /**
     * Returns the pooled query to Room only on finalization, because the observing Flowable may
     * run call again whenever wallets changes.
     */
    public final void finalize() {
        this.query.release();
    }
}
