/*
 * Builds the list of SwapOrder objects for observeByWallet's query, whose rows match a wallet on
 * either side of the swap. It can run again after each change to centralized_exchanges. Every call
 * opens and closes its own cursor over the same bound query, and the query is released only in
 * finalize. Columns are looked up by name, so the table's column order under SELECT * does not
 * matter. A row whose amounts convert to null fails the whole run.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.SwapOrder;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ExchangeOrdersByWalletQuery implements Callable {
    public final CentralizedExchangeDao dao;
    public final RoomSQLiteQuery statement;

    public ExchangeOrdersByWalletQuery(CentralizedExchangeDao centralizedExchangeDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = centralizedExchangeDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // The query lives as long as this callable because every re-run reuses it without binding
        // anything new.
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        BigIntegerConverter bigIntegerConverter = this.dao.converter;
        // The database and converter are taken from the owning DAO on each call.
        Cursor cursor = DBUtil.query(appDatabase_Impl, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, before
            // any row is built.
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            int credentialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credential_id");
            int hashFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash_from");
            int hashToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash_to");
            int orderStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_status");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int amountFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_from");
            int amountToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount_to");
            int assetIdFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id_from");
            int assetIdToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id_to");
            int rateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
            int walletIdFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id_from");
            int walletIdToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id_to");
            // Sized to the row count; a wallet with no orders gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String amountToText = null;
                String orderId = cursor.getString(orderIdIndex);
                int credentialId = cursor.getInt(credentialIdIndex);
                String hashFrom = cursor.getString(hashFromIndex);
                // hash_to is the only text column read as nullable; the others go straight through
                // getString.
                String hashTo = cursor.isNull(hashToIndex) ? null : cursor.getString(hashToIndex);
                String orderStatus = cursor.getString(orderStatusIndex);
                long timestamp = cursor.getLong(timestampIndex);
                String amountFromText = cursor.isNull(amountFromIndex) ? null : cursor.getString(amountFromIndex);
                bigIntegerConverter.getClass();
                BigDecimal amountFrom = BigIntegerConverter.stringToBigDecimal(amountFromText);
                // A null converted amount_from or amount_to throws IllegalStateException: with
                // three matching orders and the second one bad, the first is dropped too and no
                // list is emitted.
                if (amountFrom != null) {
                    if (!cursor.isNull(amountToIndex)) {
                        amountToText = cursor.getString(amountToIndex);
                    }
                    BigDecimal amountTo = BigIntegerConverter.stringToBigDecimal(amountToText);
                    if (amountTo != null) {
                        // Arguments follow SwapOrder's order: credential id, timestamp, order text
                        // fields, asset ids, rate, wallet ids, then the amounts.
                        arrayList.add(new SwapOrder(credentialId, timestamp, orderId, hashFrom, hashTo, orderStatus, cursor.getString(assetIdFromIndex), cursor.getString(assetIdToIndex), cursor.getString(rateIndex), cursor.getString(walletIdFromIndex), cursor.getString(walletIdToIndex), amountFrom, amountTo));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Only the cursor closes here; the query remains for later runs.
            cursor.close();
        }
    }
}
