/*
 * Runs a prepared xdc_wallets select once and maps each row into an XdcWallet, turning the text
 * balance and block-height columns into BigInteger values. WalletDaoImpl.getXdcWallets passes it
 * to a one-shot coroutine query. The callable releases the query itself when done, so each
 * instance serves a single execution.
 */
package wallet.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;

import entity.XdcWallet;


import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class XdcWalletListQuery implements Callable {
    public final WalletDaoImpl dao;
    public final RoomSQLiteQuery query;

    public XdcWalletListQuery(WalletDaoImpl walletDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = walletDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        WalletDaoImpl walletDaoImpl = this.dao;
        AppDatabase_Impl appDatabase_Impl = walletDaoImpl.__db;
        BigIntegerConverter bigIntegerConverter = walletDaoImpl.converter;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
        ArrayList arrayList;
        try {
            // Sized from the row count; an empty table yields an empty list.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int credentialId = cursor.getInt(0);
                String address = cursor.getString(1);
                String balanceText = cursor.getString(2);
                // getClass() only forces a null check on the converter; the conversion itself
                // calls the static fromString.
                bigIntegerConverter.getClass();
                BigInteger balance = BigIntegerConverter.fromString(balanceText);
                int decimals = cursor.getInt(3);
                BigInteger blockHeight = BigIntegerConverter.fromString(cursor.getString(4));
                String name = cursor.getString(5);
                String shortName = cursor.getString(6);
                String alias = cursor.getString(7);
                int sorting = cursor.getInt(8);
                // Any nonzero is_hidden value reads as hidden.
                boolean hidden = cursor.getInt(9) != 0;
                long lastSyncTime = cursor.getLong(10);
                String walletId = cursor.getString(11);
                String assetId = cursor.getString(12);
                arrayList.add(new XdcWallet(credentialId, address, balance, decimals, blockHeight, name, shortName, alias, sorting, hidden, lastSyncTime, walletId, assetId));
            }
        } finally {
            cursor.close();
            // Releasing in finally returns the query to Room's pool even when reading a row
            // throws.
            roomSQLiteQuery.release();
        }
        return arrayList;
    }
}
