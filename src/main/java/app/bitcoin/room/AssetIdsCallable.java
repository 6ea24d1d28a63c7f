/*
 * Reads every asset_id from the query Room passes in and returns them as a list of strings. The
 * pooled query is released only when this callable is finalized, so the same query can be rerun
 * each time the observed table changes.
 */
package app.bitcoin.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssetIdsCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final WalletDao2 dao;

    public AssetIdsCallable(WalletDao2 walletDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = walletDao2;
        this.query = roomSQLiteQuery;
    }

    public final Object call() throws Exception {
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Only column 0 is read. The list is presized to the row count, and an empty table
            // gives an empty list.
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                arrayList.add(query2.getString(0));
            }
            return arrayList;
        } finally {
            query2.close();
        }
    }

    public final void finalize() {
        this.query.release();
    }
}
