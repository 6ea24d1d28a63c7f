/*
 * Runs a prepared query and turns each row into an AssetWalletKey, built from an int at column 0
 * and strings at columns 1 and 2. The query stays open until this object is finalized.
 */
package app.wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WalletIdNameQuery implements Callable {
    public final WalletDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public WalletIdNameQuery(WalletDaoImpl walletDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = walletDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // An empty result gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The positions must match the SELECT order of the query passed in, since no
                // column is looked up by name.
                arrayList.add(new AssetWalletKey(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
