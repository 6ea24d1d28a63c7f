/*
 * Reads every row of a prepared Room query and returns the first column of each row as a list of
 * strings. WalletDaoImpl.observeSummaries runs it with a select of asset_id from wallets, so the
 * result is the asset ids.
 */
package app.wallet.model4;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryAssetIdsCallable implements Callable {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryAssetIdsCallable(WalletDaoImpl dao,RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);

        try {
            // The list is sized from the row count, so the adds below never grow it.
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                list.add((Object) string);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
