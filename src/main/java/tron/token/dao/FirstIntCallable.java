/*
 * Runs a query supplied by the caller and returns the first column of the first row as an Integer.
 */
package tron.token.dao;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable {
    public final Trc20TokenDao dao;
    public final SupportSQLiteQuery query;

    public FirstIntCallable(Trc20TokenDao dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result gives 0 rather than null, so callers cannot tell "no rows" apart
            // from a stored zero.
            int i = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            return Integer.valueOf(i);
        } finally {
            cursor.close();
        }
    }
}
