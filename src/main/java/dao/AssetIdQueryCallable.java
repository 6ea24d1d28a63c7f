/*
 * Reads the first column of every row a pooled Room query returns into a list of strings.
 * DogeWalletDaoImpl.observeSummaries hands it to RxRoom, which runs call() again each time the
 * "wallets" table changes.
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetIdQueryCallable implements Callable<List<String>> {
    public final DogeWalletDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public AssetIdQueryCallable(DogeWalletDaoImpl dogeWalletDaoImpl, RoomSQLiteQuery query) {
        this.dao = dogeWalletDaoImpl;
        this.statement = query;
    }

    /**
     * The same query is reused on every re-run, so it goes back to Room's pool only when this
     * callable is garbage collected, not after each call().
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<String> call() {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
