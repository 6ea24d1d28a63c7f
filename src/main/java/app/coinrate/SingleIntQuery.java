/*
 * Reads one integer from a prepared query on a CredentialDaoImpl's database and throws when there
 * is none to return. The query is released only in finalize, so call may run it more than once.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class SingleIntQuery implements Callable {
    public final CredentialDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SingleIntQuery(CredentialDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        boolean moveToFirst;
        Integer value;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // No row and a NULL first cell are treated alike: both leave value null and lead to
            // the exception below, while a stored 7 returns Integer 7.
            if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
                moveToFirst = false;
            } else {
                moveToFirst = true;
            }
            if (moveToFirst) {
                value = Integer.valueOf(_cursor.getInt(0));
            } else {
                value = null;
            }
            if (value != null) {
                return value;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
        } finally {
            _cursor.close();
        }
    }
}
