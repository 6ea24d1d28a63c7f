package bitcoincash.dao;

import android.database.Cursor;

import converters.BigIntegerConverter;
import app.math.BchTransactionRecord;
import f1.s_2;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the by-hash lookup once and returns every matching row as a list, which is empty when
 * nothing matches.
 */
public final class TransactionQueryCallable implements Callable {
    public final TransactionDaoImpl dao;
    public final s_2 statement;

    public TransactionQueryCallable(TransactionDaoImpl transactionDaoImpl, s_2 roomSQLiteQuery) {
        this.dao = transactionDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        final AppDatabase_Impl appDatabase = this.dao.database;
        final s_2 statement = this.statement;
        Cursor cursor = i1.b_2.a(appDatabase, statement);
        try {
            // Column indexes are looked up by name because the statement is SELECT *, whose column
            // order is not fixed by this code.
            final int transactionHashIndex = i1.a_2.a(cursor, "transaction_hash");
            final int credentialIdIndex = i1.a_2.a(cursor, "id_credential");
            final int addressTypeIndex = i1.a_2.a(cursor, "address_type");
            final int valueIndex = i1.a_2.a(cursor, "value");
            final int dateIndex = i1.a_2.a(cursor, "date");
            final int addressFromIndex = i1.a_2.a(cursor, "address_from");
            final int addressToIndex = i1.a_2.a(cursor, "address_to");
            final int feeIndex = i1.a_2.a(cursor, "fee");
            final int confirmationsIndex = i1.a_2.a(cursor, "confirmations");
            final int typeTxIndex = i1.a_2.a(cursor, "type_tx");
            final int walletIdIndex = i1.a_2.a(cursor, "wallet_id");
            // Presizing with getCount avoids regrowth; the loop adds one record per row.
            final ArrayList<BchTransactionRecord> list = new ArrayList<BchTransactionRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String transactionHash = cursor.getString(transactionHashIndex);
                final int credentialId = cursor.getInt(credentialIdIndex);
                final String addressType = cursor.getString(addressTypeIndex);
                final String valueText = cursor.getString(valueIndex);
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
            // Unlike the observed flow, this query is single-use, so it is released together with
            // the cursor.
            cursor.close();
            statement.release();
        }
    }
}
