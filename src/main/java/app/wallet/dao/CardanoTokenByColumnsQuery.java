/*
 * Turns query rows into CardanoToken objects, finding each of the fourteen columns by name rather
 * than by position. The query may therefore select them in any order or add other columns. It runs
 * on the owning WalletDaoImpl's database and uses that owner's converter for the balance.
 */
package app.wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.CardanoToken;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CardanoTokenByColumnsQuery implements Callable {
    public final WalletDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public CardanoTokenByColumnsQuery(WalletDaoImpl walletDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = walletDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws before any row is read if a column is missing, so a
            // renamed column fails at once instead of yielding wrong data.
            int idCredentialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int assetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset");
            int addressTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
            int balanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int sortingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sorting");
            int aliasColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
            int lastSyncTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
            int decimalsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
            int lightIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_icon");
            int darkIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dark_icon");
            int assetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
            int walletIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            // The column indexes are looked up once, before the loop, and reused for every row.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the CardanoToken constructor order, the same order that
                // AdaWalletQuery and CardanoTokenQuery read by position.
                arrayList.add(new CardanoToken(cursor.getInt(idCredentialColumn), cursor.getString(assetColumn), cursor.getString(addressTypeColumn), this.owner.__bigIntegerConverter.f(cursor.getString(balanceColumn)), cursor.getString(nameColumn), cursor.getString(shortNameColumn), cursor.getInt(sortingColumn), cursor.getString(aliasColumn), cursor.getLong(lastSyncTimeColumn), cursor.getInt(decimalsColumn), cursor.getString(lightIconColumn), cursor.getString(darkIconColumn), cursor.getString(assetIdColumn), cursor.getString(walletIdColumn)));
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
