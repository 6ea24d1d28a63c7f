package tron.token.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Collects the asset_id column of every wallets row, in cursor order; duplicates are kept.
 */
public final class AssetIdListCallable implements Callable {
    public final Trc20TokenDao dao;
    public final f1.RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        // Releases the query object when this callable is finalized.
        this.statement.release();
    }

    public AssetIdListCallable(Trc20TokenDao dao, f1.RoomSQLiteQuery q) {
        this.dao = dao;
        this.statement = q;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = i1.DBUtil.a(this.dao.database, this.statement);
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
