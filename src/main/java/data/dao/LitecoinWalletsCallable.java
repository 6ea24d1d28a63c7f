/*
 * Reads every row of the query into DbLtcWalletEntity objects in a single run, for
 * runInTransaction through CoroutinesRoom.execute. call runs the query, maps each row by column
 * position, then closes the cursor and releases the query in one finally block. Once released, the
 * query returns to Room's pool, so each instance serves one call. The observable Callables differ
 * here: they keep their query until finalize.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.util.DBUtil;

import app.db.ltc.DbLtcWalletEntity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.BigIntegerConverter;

public final class LitecoinWalletsCallable implements Callable {
    /**
     * Supplies the database that call queries.
     */
    public final LitecoinWalletDao dao;

    /**
     * Expected to select the fifteen litecoin_wallets columns in the order the loop reads them.
     */
    public final RoomSQLiteQuery query;

    public LitecoinWalletsCallable(final LitecoinWalletDao dao, final RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        ArrayList list;
        AppDatabase_Impl database = dao.database;
        RoomSQLiteQuery query = this.query;
        // The false argument reads without copying the cursor, and null means no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is presized to the row count. No rows gives an empty list.
            list = new ArrayList(cursor.getCount());
            // columns are read by their position in the SELECT of the query
            while(cursor.moveToNext()) {
                int credentialId = cursor.getInt(0);
                String addressType = cursor.getString(1);
                int decimals = cursor.getInt(2);
                String name = cursor.getString(3);
                String shortName = cursor.getString(4);
                String alias = cursor.getString(5);
                String blockHeightText = cursor.getString(6);
                // The block height and balance columns are fetched as strings and turned into
                // BigInteger values through BigIntegerConverter.f.
                BigInteger blockHeight = BigIntegerConverter.f(blockHeightText);
                String balanceText = cursor.getString(7);
                BigInteger balance = BigIntegerConverter.f(balanceText);
                int sorting = cursor.getInt(8);
                // last_sync_time is read as a long. The other numeric columns except the two
                // BigInteger ones are read as ints.
                long lastSyncTime = cursor.getLong(9);
                int inIndex = cursor.getInt(10);
                int outIndex = cursor.getInt(11);
                String description = cursor.getString(12);
                String walletId = cursor.getString(13);
                String assetId = cursor.getString(14);
                list.add(new DbLtcWalletEntity(credentialId, addressType, decimals, name, shortName, alias, blockHeight, balance, sorting, lastSyncTime, inIndex, outIndex, description, walletId, assetId));
            }
        } finally {
            cursor.close();
            // Releasing here, after the cursor closes, happens even when mapping a row throws. The
            // query must not be used again after this.
            query.release();
        }
        return list;
    }
}
