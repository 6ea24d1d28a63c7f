/*
 * One-shot reader that runs the given query on the DAO's database and turns every row into an
 * AssetBalance. getWallet hands it to CoroutinesRoom. Unlike the Flow callables, it releases the
 * query itself once the cursor is closed.
 */
package app.ripple;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RippleWalletListQueryCallable implements Callable {
    public final RippleWalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RippleWalletListQueryCallable(RippleWalletDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        final RippleWalletDaoImpl rippleWalletDaoImpl = this.dao;
        AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
        RoomSQLiteQuery query = this.query;
        // No transaction and no cancellation signal are passed to DBUtil. Columns are found by
        // name, and a missing column throws.
        Cursor cursor = DBUtil.query(appDatabase_Impl, query, false, null);
        try {
            int credentialIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_wallets_id_credential");
            int walletIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            int sortingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sorting");
            int lastSyncTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
            int assetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_wallets_asset_id");
            int balanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            // Sized from the row count; an empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int credentialId = cursor.getInt(credentialIdColumn);
                String walletId = cursor.getString(walletIdColumn);
                int sorting = cursor.getInt(sortingColumn);
                long lastSyncTime = cursor.getLong(lastSyncTimeColumn);
                String assetId = cursor.getString(assetIdColumn);
                String balance = cursor.getString(balanceColumn);
                rippleWalletDaoImpl.converter.getClass();
                // The balance text is parsed with the static converter method and becomes the last
                // constructor argument.
                arrayList.add(new AssetBalance(credentialId, walletId, sorting, lastSyncTime, assetId, BigIntegerConverter.toBigInteger(balance)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing after closing returns the query to Room's pool, so this callable must not
            // run a second time.
            query.release();
        }
    }
}
