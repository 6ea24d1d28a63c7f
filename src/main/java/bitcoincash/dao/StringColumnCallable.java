/*
 * Runs a Room query and collects the first column of every row into a list of Strings. The cursor
 * is closed on each call. The statement is released only in finalize, so call() can run more than
 * once.
 */
package bitcoincash.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringColumnCallable implements Callable {
    public final WalletDaoImpl database;
    public final RoomSQLiteQuery statement;

    public StringColumnCallable(WalletDaoImpl walletDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = walletDao;
        this.statement = roomSQLiteQuery;
    }

    // The query is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // The list is presized from getCount, so an empty result gives an empty list rather
            // than null.
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
