/*
 * Turns the rows of observeAll's query into a list of SwapOrder objects and can run again each
 * time the table changes. It reads columns by position 0 to 12, matching the explicit column list
 * in observeAll, and passes them to the constructor in a different order. Each run closes its
 * cursor. The query is released only in finalize, so the Flowable can run it again.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.SwapOrder;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ExchangeOrderListQuery implements Callable {
    public final CentralizedExchangeDao dao;
    public final RoomSQLiteQuery statement;

    public ExchangeOrderListQuery(CentralizedExchangeDao centralizedExchangeDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = centralizedExchangeDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        BigIntegerConverter bigIntegerConverter = this.dao.converter;
        // The database and converter come from the owning DAO.
        Cursor cursor = DBUtil.query(appDatabase_Impl, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String amountToText = null;
                // Positions are 0 order_id, 1 credential_id, 2 hash_from, 3 hash_to (nullable), 4
                // order_status, 5 timestamp, 6 amount_from, 7 amount_to, then 8 to 12
                // asset_id_from, asset_id_to, rate, wallet_id_from and wallet_id_to.
                String orderId = cursor.getString(0);
                int credentialId = cursor.getInt(1);
                String hashFrom = cursor.getString(2);
                String hashTo = cursor.isNull(3) ? null : cursor.getString(3);
                String orderStatus = cursor.getString(4);
                long timestamp = cursor.getLong(5);
                String amountFromText = cursor.isNull(6) ? null : cursor.getString(6);
                bigIntegerConverter.getClass();
                BigDecimal amountFrom = BigIntegerConverter.stringToBigDecimal(amountFromText);
                // If the converter returns null for either amount, the run throws
                // IllegalStateException, so the subscriber gets an error instead of a list without
                // that order.
                if (amountFrom != null) {
                    if (!cursor.isNull(7)) {
                        amountToText = cursor.getString(7);
                    }
                    BigDecimal amountTo = BigIntegerConverter.stringToBigDecimal(amountToText);
                    if (amountTo != null) {
                        // SwapOrder takes credentialId and timestamp first and the two amounts
                        // last, the same order insert uses.
                        arrayList.add(new SwapOrder(credentialId, timestamp, orderId, hashFrom, hashTo, orderStatus, cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), amountFrom, amountTo));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
