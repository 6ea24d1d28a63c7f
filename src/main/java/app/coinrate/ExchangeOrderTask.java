/*
 * Serves two unrelated jobs, chosen by kind. Kind 0 reads at most one swap order from a bound
 * query owned by CentralizedExchangeDao, and finalize releases that query. Any other kind inserts
 * a SpendingLimit through LimitDaoImpl's insertion adapter inside a transaction and returns null.
 * owner and argument are cast by kind, so a mismatched pair fails with ClassCastException when the
 * task runs.
 */
package app.coinrate;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.SpendingLimit;
import db.SwapOrder;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class ExchangeOrderTask implements Callable {
    /**
     * The RoomSQLiteQuery when kind is 0; otherwise the SpendingLimit to insert.
     */
    public final Object argument;
    /**
     * 0 selects the order lookup; every other value selects the spending-limit insert.
     */
    public final int kind;
    /**
     * The CentralizedExchangeDao when kind is 0; otherwise the LimitDaoImpl whose database and
     * adapter are used.
     */
    public final Object owner;

    public ExchangeOrderTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Only kind 0 holds a pooled query; releasing it here rather than after call lets the same
     * query serve every re-run. Other kinds use the default finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 0:
                ((RoomSQLiteQuery) argument).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = ((CentralizedExchangeDao) owner).database;
                BigIntegerConverter bigIntegerConverter = ((CentralizedExchangeDao) owner).converter;
                // Columns are found by name because the caller uses SELECT *.
                Cursor cursor = DBUtil.query(appDatabase_Impl, (RoomSQLiteQuery) argument, false, null);
                try {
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
                    SwapOrder swapOrder = null;
                    // Only the first row is read; with no match swapOrder stays null and null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        String amountToText = null;
                        String orderId = cursor.getString(orderIdIndex);
                        int credentialId = cursor.getInt(credentialIdIndex);
                        String hashFrom = cursor.getString(hashFromIndex);
                        String hashTo = cursor.isNull(hashToIndex) ? null : cursor.getString(hashToIndex);
                        String orderStatus = cursor.getString(orderStatusIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        String amountFromText = cursor.isNull(amountFromIndex) ? null : cursor.getString(amountFromIndex);
                        bigIntegerConverter.getClass();
                        // Both amounts must convert to non-null, or the lookup throws
                        // IllegalStateException rather than returning a partial order.
                        BigDecimal amountFrom = BigIntegerConverter.stringToBigDecimal(amountFromText);
                        if (amountFrom != null) {
                            if (!cursor.isNull(amountToIndex)) {
                                amountToText = cursor.getString(amountToIndex);
                            }
                            BigDecimal amountTo = BigIntegerConverter.stringToBigDecimal(amountToText);
                            if (amountTo != null) {
                                // The constructor takes credentialId and timestamp first, then the
                                // text fields, with the two amounts last.
                                swapOrder = new SwapOrder(credentialId, timestamp, orderId, hashFrom, hashTo, orderStatus, cursor.getString(assetIdFromIndex), cursor.getString(assetIdToIndex), cursor.getString(rateIndex), cursor.getString(walletIdFromIndex), cursor.getString(walletIdToIndex), amountFrom, amountTo);
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                    }
                    return swapOrder;
                } finally {
                    // Closing only the cursor keeps the query open for the next run.
                    cursor.close();
                }
            default:
                // On the insert path the transaction commits only if insert returns normally; an
                // exception skips setTransactionSuccessful and endTransaction rolls it back.
                LimitDaoImpl limitDaoImpl = (LimitDaoImpl) this.owner;
                RoomDatabase roomDatabase = limitDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    limitDaoImpl.insertionAdapter.insert((SpendingLimit) this.argument);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // This path yields null; the insert gives the caller nothing back.
                return null;
        }
    }
}
