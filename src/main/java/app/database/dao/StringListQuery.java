/*
 * Collects column 0 of every row of a prepared Room query as strings, querying the database of its
 * WalletDao. Each call opens and closes its own cursor, and the query stays bound until finalize,
 * so the instance can be called again.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class StringListQuery implements Callable<List<String>> {

    public final RoomSQLiteQuery roomSql;
    public final WalletDao dao;

    public StringListQuery(WalletDao dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.roomSql = roomSql;
    }

    @Override
    public List<String> call() throws Exception {
        Cursor query = DBUtil.query(dao.database, roomSql, false, null);
        try {
            List<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) arrayList.add(query.getString(0));
            return arrayList;
        } finally {
            // Closes only the cursor; the query outlives the call.
            query.close();
        }
    }

    // The query is released only when this callable is garbage-collected, so it can be re-run.
    @Override
    public void finalize() {
        roomSql.release();
    }
}
