/*
 * Maps the rows of a Room query to BchWalletRecord objects, looking up each of the 14 columns by
 * name instead of by position. The cursor is closed at the end of every call. The statement is
 * released only in finalize, so the same callable can run call() more than once against one query.
 */
package bitcoincash.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;

import app.math.BchWalletRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BchWalletRowsCallable implements Callable {
    public final WalletDaoImpl database;
    public final RoomSQLiteQuery statement;

    public BchWalletRowsCallable(WalletDaoImpl walletDao, RoomSQLiteQuery roomSQLiteQuery) {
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
            // Each lookup throws when its column is missing from the result, so a schema mismatch
            // fails here before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id_credential");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "address_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "decimals");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "short_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "alias");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "block_height");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "balance");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "sorting");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "last_sync_time");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "in_index");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "out_index");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "wallet_id");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "asset_id");
            // The list is sized to the row count, so it never grows while filling; an empty result
            // gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // block_height and balance are read as text and converted to BigInteger.
                // last_sync_time is the only column read as a long.
                arrayList.add(new BchWalletRecord(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), BigIntegerConverter.fromString(query.getString(columnIndexOrThrow7)), BigIntegerConverter.fromString(query.getString(columnIndexOrThrow8)), query.getInt(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getString(columnIndexOrThrow13), query.getString(columnIndexOrThrow14)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the statement is kept for later calls until finalize
            // releases it.
            query.close();
        }
    }
}
