/*
 * Reads the first column of every row the query returns as a string and collects the values into a
 * list. The cursor is closed even if reading fails.
 */
package tron.token.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SelectAssetIdsCallable implements Callable {
    public final TronWalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SelectAssetIdsCallable(TronWalletDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList list;
        try {
            // Presized to the row count, so adding never grows the backing array.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room only when this callable is collected, so the query stays bound
        // for every re-run.
        this.query.release();
    }
}
