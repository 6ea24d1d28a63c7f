package app.wallet.dao;

import android.database.Cursor;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds AssetWalletKey values from the first three result columns by position. The query must
 * select them in that order.
 */
public final class WalletIdNameQuery implements Callable {
    public final WalletDaoImpl owner;
    public final f1.s_2 statement;

    public WalletIdNameQuery(WalletDaoImpl walletDaoImpl, f1.s_2 roomSQLiteQuery) {
        this.owner = walletDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = i1.b_2.a(this.owner.database, this.statement);
        try {
            // A query with no rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new AssetWalletKey(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if construction of a key fails.
            cursor.close();
        }
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
