/*
 * Runs a prepared transaction query once and maps each cursor row to a DbLtcTransactionEntity,
 * finding columns by name rather than position, so any column order from SELECT * works.
 * LtcTransactionDaoImpl.findByHash builds the statement and hands it over here. call() closes the
 * cursor and releases the statement whatever happens, so the statement must not be used once
 * call() returns.
 */
package data.dao;

import android.database.Cursor;

import app.db.ltc.DbLtcTransactionEntity;

import converters.BigIntegerConverter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LtcTransactionQuery implements Callable<List<DbLtcTransactionEntity>> {
    public final LtcTransactionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LtcTransactionQuery(LtcTransactionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DbLtcTransactionEntity> call() {
        // No cancellation signal is passed to the query itself, and the cursor is not copied.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent, so a schema
            // mismatch fails at once instead of reading index -1.
            int transactionHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
            int credentialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int addressFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
            int addressToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
            int feeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
            int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
            int typeTxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_tx");
            int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            // Sized to the row count; an empty result gives an empty list, not null.
            ArrayList transactions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // value, fee and confirmations arrive as strings and are parsed into BigInteger;
                // date is read as a long, and credential id and tx type as ints.
                transactions.add(new DbLtcTransactionEntity(cursor.getString(transactionHashIndex), cursor.getInt(credentialIdIndex), cursor.getString(addressTypeIndex), BigIntegerConverter.toBigInteger(cursor.getString(valueIndex)), cursor.getLong(dateIndex), cursor.getString(addressFromIndex), cursor.getString(addressToIndex), BigIntegerConverter.toBigInteger(cursor.getString(feeIndex)), BigIntegerConverter.toBigInteger(cursor.getString(confirmationsIndex)), cursor.getInt(typeTxIndex), cursor.getString(walletIdIndex)));
            }
            return transactions;
        } finally {
            cursor.close();
            // Releasing in the finally returns the statement to Room's pool even if mapping
            // throws.
            this.statement.release();
        }
    }
}
