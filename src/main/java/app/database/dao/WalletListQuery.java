/*
 * Runs a prepared query on WalletDao2's database and turns each row into an AssetWalletKey built
 * from its first three columns, keeping cursor order. No rows gives an empty list.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import db.AssetWalletKey;

public final class WalletListQuery implements Callable<List<AssetWalletKey>> {
    public final WalletDao2 this$0;
    public final RoomSQLiteQuery val$_statement;

    public WalletListQuery(WalletDao2 walletDao2, RoomSQLiteQuery statement) {
        this.this$0 = walletDao2;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final List<AssetWalletKey> call() throws Exception {
        Cursor cursor = DBUtil.query(this.this$0.database, this.val$_statement, false, null);
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, not by name: 0 is an int id, 1 the asset id and 2
                // the wallet id. The query's SELECT list must keep that order.
                int id = cursor.getInt(0);
                String assetId = cursor.getString(1);
                String walletId = cursor.getString(2);
                list.add(new AssetWalletKey(id, assetId, walletId));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only at finalization, not after call, so call may be repeated on
        // the same bound query.
        this.val$_statement.release();
    }
}
