/*
 * Collects the first column of every row of a Room query into a list of strings, one entry per
 * row. RxRoom can call it again each time the wallets table changes, so the query is kept for the
 * object's whole life.
 */
package data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;



import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssetIdsCallable implements Callable {
    public final LitecoinWalletDao dao;

    public final RoomSQLiteQuery query;

    public AssetIdsCallable(final LitecoinWalletDao dao, final RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        ArrayList list;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The list is sized to the row count up front. An empty result gives an empty list,
            // not null.
            list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public void finalize() {
        // The pooled query goes back to Room only when this object is collected, because call may
        // run many times against the same query.
        query.release();
    }
}
