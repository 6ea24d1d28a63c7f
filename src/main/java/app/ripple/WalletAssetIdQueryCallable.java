/*
 * Reader used by observeSummaries that returns the first column of every result row as a list of
 * strings.
 */
package app.ripple;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WalletAssetIdQueryCallable implements Callable {
    public final RippleWalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public WalletAssetIdQueryCallable(RippleWalletDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reads column 0 by position, which relies on the query selecting asset_id alone.
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is reused on every Flowable re-run, so it is released only when this callable
        // is finalized.
        this.query.release();
    }
}
