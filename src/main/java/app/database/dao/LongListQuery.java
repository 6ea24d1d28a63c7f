/*
 * Collects the first column of each row of a prepared Room query as a list of longs, using the
 * database of its AssetDao2. The cursor and the query are both released when the call ends, so an
 * instance runs once.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class LongListQuery implements Callable<List<Long>> {

    public final RoomSQLiteQuery roomSql;
    public final AssetDao2 dao;

    public LongListQuery(AssetDao2 dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.roomSql = roomSql;
    }

    @Override
    public List<Long> call() throws Exception {
        AppDatabase_Impl appDatabase = dao.database;
        RoomSQLiteQuery sql = roomSql;
        Cursor query = DBUtil.query(appDatabase, sql, false, null);
        try {
            List<Long> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) arrayList.add(query.getLong(0));
            return arrayList;
        } finally {
            query.close();
            // Released even on failure, so the instance must not be called again.
            roomSql.release();
        }
    }
}
