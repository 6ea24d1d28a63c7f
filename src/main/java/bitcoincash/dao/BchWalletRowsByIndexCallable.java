/*
 * Reads the rows of a Room query into a list of BchWalletRecord. The 14 columns are read by
 * position, so the query's select order must match the constructor's argument order. The cursor is
 * closed and the statement released in the finally block, whether reading succeeds or throws. As a
 * result, call() can run only once per query.
 */
package bitcoincash.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;

import app.math.BchWalletRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BchWalletRowsByIndexCallable implements Callable {
    public final WalletDaoImpl database;
    public final RoomSQLiteQuery statement;

    public BchWalletRowsByIndexCallable(WalletDaoImpl walletDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = walletDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns 6 and 7 are read as text and converted to BigInteger, and column 9 is
                // read as a long. The others are read as int or String, in the same order as the
                // constructor's parameters.
                arrayList.add(new BchWalletRecord(query.getInt(0), query.getString(1), query.getInt(2), query.getString(3), query.getString(4), query.getString(5), BigIntegerConverter.fromString(query.getString(6)), BigIntegerConverter.fromString(query.getString(7)), query.getInt(8), query.getLong(9), query.getInt(10), query.getInt(11), query.getString(12), query.getString(13)));
            }
            return arrayList;
        } finally {
            // One-shot query: released right after the rows are read.
            query.close();
            this.statement.release();
        }
    }
}
