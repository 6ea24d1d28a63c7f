/*
 * Asks whether a prepared query's first cell is non-zero and answers with a Boolean, releasing the
 * query after that single run.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class ExistsQuery implements Callable {
    public final CredentialDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ExistsQuery(CredentialDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Boolean bool = false;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // An empty result and a stored 0 both give false; any other value, such as 1, gives
            // true.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                bool = true;
            }
            return bool;
        } finally {
            _cursor.close();
            this.statement.release();
        }
    }
}
