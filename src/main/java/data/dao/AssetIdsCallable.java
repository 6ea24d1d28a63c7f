package data.dao;

import android.database.Cursor;

import f1.RoomSQLiteQuery;

import i1.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the single asset_id column from every wallets row. Duplicates are kept as they come.
 */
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
        Cursor cursor = DBUtil.a(dao.database, query);
        try {
            list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Release is deferred to finalization because the observing Flowable reruns call().
     */
    @Override
    public void finalize() {
        query.release();
    }
}
