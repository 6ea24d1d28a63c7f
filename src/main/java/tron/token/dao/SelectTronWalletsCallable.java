/*
 * Maps every row of a tron_wallets query into a TronWallet, turning the numeric columns stored as
 * text into BigInteger values through BigIntegerConverter. Column positions are looked up by name
 * once before the loop, so the mapping does not depend on the SELECT's column order. The cursor is
 * closed in a finally block. The query is released back to Room only when this callable is
 * finalized, which keeps it usable for each re-run.
 */
package tron.token.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SelectTronWalletsCallable implements Callable {
    public final TronWalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SelectTronWalletsCallable(TronWalletDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl database = this.dao.database;
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        ArrayList list;
        try {
            // getColumnIndexOrThrow throws if a column is absent, so a renamed table column that
            // is not renamed here fails at this point instead of yielding wrong data.
            int idCredentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int blockHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_height");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int sortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting");
            int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tron_wallets_asset_id");
            int lastSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
            int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            int energyTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "energy_total");
            int energyAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "energy_available");
            int netTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "net_total");
            int netAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "net_available");
            int frozenForEnergyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frozen_for_energy");
            int frozenForNetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frozen_for_net");
            // Presized to the row count; with no rows the loop is skipped and an empty list is
            // returned.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id_credential is read as an int and becomes the first constructor argument.
                int index = cursor.getInt(idCredentialIndex);
                // Each BigInteger column is stored as a string and parsed back by fromDatabase,
                // the counterpart of the toDatabase calls in the adapters.
                BigInteger blockHeight = BigIntegerConverter.fromDatabase(cursor.getString(blockHeightIndex));
                BigInteger balance = BigIntegerConverter.fromDatabase(cursor.getString(balanceIndex));
                int sorting = cursor.getInt(sortingIndex);
                String assetId = cursor.getString(assetIdIndex);
                // last_sync_time is read as a long, matching the bindLong the adapters use when
                // writing it.
                long lastSyncTime = cursor.getLong(lastSyncTimeIndex);
                String walletId = cursor.getString(walletIdIndex);
                BigInteger energyTotal = BigIntegerConverter.fromDatabase(cursor.getString(energyTotalIndex));
                BigInteger energyAvailable = BigIntegerConverter.fromDatabase(cursor.getString(energyAvailableIndex));
                BigInteger netTotal = BigIntegerConverter.fromDatabase(cursor.getString(netTotalIndex));
                BigInteger netAvailable = BigIntegerConverter.fromDatabase(cursor.getString(netAvailableIndex));
                BigInteger frozenForEnergy = BigIntegerConverter.fromDatabase(cursor.getString(frozenForEnergyIndex));
                BigInteger frozenForNet = BigIntegerConverter.fromDatabase(cursor.getString(frozenForNetIndex));
                // Argument order must match TronWallet's constructor. Many arguments share a type,
                // so swapping two of them still compiles but stores values in the wrong fields.
                list.add(new TronWallet(index, blockHeight, balance, sorting, assetId, lastSyncTime, walletId,
                        energyTotal, energyAvailable, netTotal, netAvailable, frozenForEnergy, frozenForNet));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
