/*
 * Runs a prepared query once and turns each row into a CardanoToken, reading positions 0 to 13.
 * The balance at position 3 goes through the owner's converter.
 */
package app.wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.model.CardanoToken;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CardanoTokenQuery implements Callable {
    public final WalletDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public CardanoTokenQuery(WalletDaoImpl walletDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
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
                arrayList.add(new CardanoToken(cursor.getInt(0), cursor.getString(1), cursor.getString(2), this.owner.__bigIntegerConverter.f(cursor.getString(3)), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getLong(8), cursor.getInt(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Unlike the other query callables, this one releases its query right after the first
            // run, so the instance must not be called a second time.
            this.statement.release();
        }
    }
}
