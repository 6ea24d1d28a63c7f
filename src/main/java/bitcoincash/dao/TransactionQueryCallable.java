/*
 * One-shot read used by TransactionDaoImpl.findByHash. It runs the already-bound query, maps each
 * result row to a BchTransactionRecord and returns the list. Because the query is SELECT *, column
 * positions are resolved by name once, before the loop. The cursor is closed and the query
 * returned to Room's pool in finally, so an instance serves a single call.
 */
package bitcoincash.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import app.math.BchTransactionRecord;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TransactionQueryCallable implements Callable {
    public final TransactionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TransactionQueryCallable(TransactionDaoImpl transactionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = transactionDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        final AppDatabase_Impl appDatabase = this.dao.database;
        final RoomSQLiteQuery statement = this.statement;
        Cursor cursor = DBUtil.query(appDatabase, statement, false, null);
        try {
            // getColumnIndexOrThrow throws when a name is absent. A table missing any of these
            // eleven columns therefore fails here instead of reading from a wrong slot.
            final int transactionHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
            final int credentialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            final int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int addressFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
            final int addressToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
            final int feeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
            final int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
            final int typeTxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_tx");
            final int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            // The list is sized to the row count. A hash with no matching row gives an empty list,
            // not null.
            final ArrayList<BchTransactionRecord> list = new ArrayList<BchTransactionRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String transactionHash = cursor.getString(transactionHashIndex);
                final int credentialId = cursor.getInt(credentialIdIndex);
                final String addressType = cursor.getString(addressTypeIndex);
                final String valueText = cursor.getString(valueIndex);
                // The text columns value, fee and confirmations are parsed back into BigInteger
                // with the same converter the insert adapter writes with.
                final BigInteger value = BigIntegerConverter.fromText(valueText);
                final long date = cursor.getLong(dateIndex);
                final String addressFrom = cursor.getString(addressFromIndex);
                final String addressTo = cursor.getString(addressToIndex);
                final String feeText = cursor.getString(feeIndex);
                final BigInteger fee = BigIntegerConverter.fromText(feeText);
                final String confirmationsText = cursor.getString(confirmationsIndex);
                final BigInteger confirmations = BigIntegerConverter.fromText(confirmationsText);
                final int typeTx = cursor.getInt(typeTxIndex);
                final String walletId = cursor.getString(walletIdIndex);
                list.add(new BchTransactionRecord(transactionHash, credentialId, addressType, value, date, addressFrom, addressTo, fee, confirmations, typeTx, walletId));
            }
            return list;
        }
        finally {
            // Both steps run even when mapping a row throws. After release, this query object must
            // not be used again.
            cursor.close();
            statement.release();
        }
    }
}
