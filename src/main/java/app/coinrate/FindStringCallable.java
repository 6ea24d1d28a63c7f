/*
 * Reads the first column of the first row of a bound query as a String, giving null when there is
 * no row or the value is NULL.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FindStringCallable implements Callable<String> {

    public final CredentialDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FindStringCallable(CredentialDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the statement are released after one call, so each instance
            // serves a single execution.
            _cursor.close();
            statement.release();
        }
    }
}
