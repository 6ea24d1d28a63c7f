/*
 * Runs a Room query and maps the first three columns of each row, by position, to an
 * AssetWalletKey as int, String and String. The cursor is closed after each call, while the
 * statement is released only in finalize, so call() can run again on the same query.
 */
package bitcoincash.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CredentialRowsCallable implements Callable {
    public final WalletDaoImpl database;
    public final RoomSQLiteQuery statement;

    public CredentialRowsCallable(WalletDaoImpl walletDao, RoomSQLiteQuery roomSQLiteQuery) {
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
            // The list is sized from getCount, and an empty result yields an empty list rather
            // than null.
            ArrayList<AssetWalletKey> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new AssetWalletKey(query.getInt(0), query.getString(1), query.getString(2)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
