/*
 * Runs a Room query and collects the first column of every result row as a string list. The
 * Flowable built in Trc20TokenDao.observeSummaries calls it again whenever the wallets table
 * changes.
 */
package tron.token.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssetIdListCallable implements Callable {
    public final Trc20TokenDao dao;
    public final RoomSQLiteQuery statement;

    /**
     * The pooled query is released only when this object is garbage-collected. call() runs once
     * per change notification and reuses the same query each time.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public AssetIdListCallable(Trc20TokenDao dao, RoomSQLiteQuery q) {
        this.dao = dao;
        this.statement = q;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
