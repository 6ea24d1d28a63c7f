/*
 * Collects the first column of every result row as a string, in cursor order; an empty result
 * gives an empty list.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListCallable implements Callable<List<String>> {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public StringListCallable(final WalletDaoImpl dao, final RoomSQLiteQuery sQLiteQuery) {
        this.dao = dao;
        this.statement = sQLiteQuery;
    }

    /**
     * Releases the pooled query only when the callable itself is garbage collected, so the query
     * stays bound across repeated calls.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<String> call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
