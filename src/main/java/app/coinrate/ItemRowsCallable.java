/*
 * Maps each row of the query to db.AssetWalletKey by column position: an int at 0, then strings at
 * 1 and 2, which become index, assetId and walletId. The query must therefore select those columns
 * in that order.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemRowsCallable implements Callable<ArrayList<db.AssetWalletKey>> {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ItemRowsCallable(final WalletDaoImpl dao, final RoomSQLiteQuery sQLiteQuery) {
        this.dao = dao;
        this.statement = sQLiteQuery;
    }

    /**
     * Returns the pooled query to Room only when this callable is garbage collected, since a
     * caller may run it many times.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public ArrayList<db.AssetWalletKey> call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final ArrayList<db.AssetWalletKey> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int index = cursor.getInt(0);
                final String assetId = cursor.getString(1);
                final String walletId = cursor.getString(2);
                arrayList.add(new db.AssetWalletKey(index, assetId, walletId));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
