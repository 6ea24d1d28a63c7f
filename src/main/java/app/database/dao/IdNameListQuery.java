/*
 * Maps each row of a prepared Room query into an AssetWalletKey, reading the database from its
 * WalletDao. Each call closes its cursor when done, while the query is kept for later calls.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import db.AssetWalletKey;

public final class IdNameListQuery implements Callable<List<AssetWalletKey>> {

    public final RoomSQLiteQuery roomSql;
    public final WalletDao dao;

    public IdNameListQuery(WalletDao dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.roomSql = roomSql;
    }

    @Override
    public List<AssetWalletKey> call() throws Exception {
        Cursor query = DBUtil.query(dao.database, roomSql, false, null);
        try {
            // Columns are read by position, not by name, so the SELECT must return an int first
            // and then two text columns, in this order.
            int columnIndex0 = 0;
            int columnIndex1 = 1;
            int columnIndex2 = 2;

            // Presized to the row count; a result with zero rows yields an empty list.
            List<AssetWalletKey> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow the column order 0, 1, 2: the int, then the two strings.
                AssetWalletKey item = new AssetWalletKey(
                        query.getInt(columnIndex0),
                        query.getString(columnIndex1),
                        query.getString(columnIndex2));

                list.add(item);

            }
            return list;
        } finally {
            query.close();
        }
    }

    // The query is released only when this callable is garbage-collected, so it can be re-run.
    @Override
    public void finalize() {
        roomSql.release();
    }
}
