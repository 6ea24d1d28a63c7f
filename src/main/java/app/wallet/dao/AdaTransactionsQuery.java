/*
 * Runs a prepared Room query on the owning DAO's database and turns each cursor row into an
 * AdaTransaction, reading columns by position from 0 to 11. call() never releases the query, so
 * the same instance can be run again for each table change.
 */
package app.wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import app.model.AdaTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AdaTransactionsQuery implements Callable {
    public final AdaTransactionDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public AdaTransactionsQuery(AdaTransactionDaoImpl daoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = daoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.owner.__db, this.statement, false, null);
        try {
            // The list is sized to the row count. An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns 3, 7 and 8 go through BigIntegerConverter.f. If the SELECT in observeAll
                // is reordered, this positional mapping breaks.
                arrayList.add(new AdaTransaction(cursor.getString(0), cursor.getInt(1), cursor.getString(2), BigIntegerConverter.f(cursor.getString(3)), cursor.getLong(4), cursor.getString(5), cursor.getString(6), BigIntegerConverter.f(cursor.getString(7)), BigIntegerConverter.f(cursor.getString(8)), cursor.getInt(9), cursor.getString(10), cursor.getString(11)));
            }
            return arrayList;
        } finally {
            // The finally block frees the cursor even if building a row throws partway through the
            // loop.
            cursor.close();
        }
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
