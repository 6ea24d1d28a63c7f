/*
 * Runs a prepared Room query and maps each row, in query order, to an AssetWalletKey built from
 * its first three columns. The cursor is closed after every run, and finalize releases the
 * statement, so the same callable can run more than once.
 */
package app.wallet.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CredentialQueryCallable implements Callable {
    public final WalletDao dao;
    public final RoomSQLiteQuery statement;

    public CredentialQueryCallable(WalletDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Positions are fixed: column 0 is read as an int, and columns 1 and 2 as strings,
                // passed in that order.
                int i = query.getInt(0);
                String string = query.getString(1);
                String string2 = query.getString(2);
                arrayList.add(new AssetWalletKey(i, string, string2));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
