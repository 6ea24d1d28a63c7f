/*
 * Reads the first column of every row a Room query returns into a string list, as a callable that
 * can run again behind an observable query. The query object stays held until this callable is
 * finalized.
 */
package wallet.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssetIdListQuery implements Callable {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AssetIdListQuery(WalletDaoImpl walletDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = walletDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Released only at finalization because call() may run again on each table invalidation.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }
}
