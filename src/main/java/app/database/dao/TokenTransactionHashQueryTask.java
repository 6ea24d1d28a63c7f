/*
 * Reads transaction_hash values as a list of strings for the Flow built by
 * observeTokenTransactionHashes. The bound query belongs to this task and is reused on every run.
 * It goes back to Room's pool only when the task is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TokenTransactionHashQueryTask implements Callable {
    public final TokenTransactionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TokenTransactionHashQueryTask(TokenTransactionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // Queries through the owning DAO's database, with no cursor copy and no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column 0 is the only selected column, and zero matches give an empty list.
            ArrayList hashes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                hashes.add(cursor.getString(0));
            }
            return hashes;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Runs only at garbage collection, after the Flow can no longer call this task.
        this.query.release();
    }
}
