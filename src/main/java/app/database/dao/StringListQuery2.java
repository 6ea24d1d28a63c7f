/*
 * Runs a prepared query on WalletDao2's database and collects the first column of each row as a
 * String, in cursor order. An empty result yields an empty list.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StringListQuery2 implements Callable<List<String>> {
    public final WalletDao2 this$0;
    public final RoomSQLiteQuery val$_statement;

    public StringListQuery2(WalletDao2 walletDao2, RoomSQLiteQuery statement) {
        this.this$0 = walletDao2;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final List<String> call() throws Exception {
        Cursor cursor = DBUtil.query(this.this$0.database, this.val$_statement, false, null);
        try {
            // getCount presizes the list to the number of rows.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // call never releases the query, so it can be run again; the release happens only when
        // this object is finalized.
        this.val$_statement.release();
    }
}
