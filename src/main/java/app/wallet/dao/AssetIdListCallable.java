/*
 * Runs a prepared Room query and collects the first column of every row into a string list, which
 * is empty when no row matches. Each run closes its cursor, and the statement is released only
 * when the callable is finalized.
 */
package app.wallet.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AssetIdListCallable implements Callable {
    public final WalletDao dao;
    public final RoomSQLiteQuery statement;

    public AssetIdListCallable(WalletDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Only position 0 is read, so the query must put the wanted value first.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
