package dao;

import android.database.Cursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.doge.entity.DbDogeTransactionEntity;
import app.database.converters.BigIntegerConverter;

/**
 * Reads transactions for one hash, looking columns up by name because the query uses SELECT *.
 */
public final class TransactionHashQueryCallable implements Callable<List<DbDogeTransactionEntity>> {
    public final DogeTransactionDaoImpl dao;
    public final f1.s_2 statement;

    public TransactionHashQueryCallable(DogeTransactionDaoImpl dogeTransactionDaoImpl, f1.s_2 query) {
        this.dao = dogeTransactionDaoImpl;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<DbDogeTransactionEntity> call() throws Exception {
        Cursor cursor = i1.b_2.a(this.dao.db, this.statement);
        try {
            // Column positions are resolved once per cursor rather than per row, so reordering
            // table columns does not break the reads.
            int transactionHashIndex = i1.a_2.a(cursor, "transaction_hash");
            int credentialIdIndex = i1.a_2.a(cursor, "id_credential");
            int addressTypeIndex = i1.a_2.a(cursor, "address_type");
            int valueIndex = i1.a_2.a(cursor, "value");
            int dateIndex = i1.a_2.a(cursor, "date");
            int addressFromIndex = i1.a_2.a(cursor, "address_from");
            int addressToIndex = i1.a_2.a(cursor, "address_to");
            int feeIndex = i1.a_2.a(cursor, "fee");
            int confirmationsIndex = i1.a_2.a(cursor, "confirmations");
            int typeIndex = i1.a_2.a(cursor, "type_tx");
            int walletIdIndex = i1.a_2.a(cursor, "wallet_id");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String transactionHash = cursor.getString(transactionHashIndex);
                int credentialId = cursor.getInt(credentialIdIndex);
                String addressType = cursor.getString(addressTypeIndex);
                BigInteger value = BigIntegerConverter.toBigInteger(cursor.getString(valueIndex));
                long date = cursor.getLong(dateIndex);
                String addressFrom = cursor.getString(addressFromIndex);
                String addressTo = cursor.getString(addressToIndex);
                BigInteger fee = BigIntegerConverter.toBigInteger(cursor.getString(feeIndex));
                // Confirmations go through the same BigInteger conversion as value and fee, so the
                // entity holds them as BigInteger.
                BigInteger confirmations = BigIntegerConverter.toBigInteger(cursor.getString(confirmationsIndex));
                list.add(new DbDogeTransactionEntity(transactionHash, credentialId, addressType, value, date, addressFrom, addressTo, fee, confirmations, cursor.getInt(typeIndex), cursor.getString(walletIdIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
