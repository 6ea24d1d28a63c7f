/*
 * Maps each row of a pooled SELECT * query over doge_transaction to a DbDogeTransactionEntity.
 * Column positions are looked up by name because SELECT * fixes no order.
 * DogeTransactionDaoImpl.getTransactionsByHash hands it to RxRoom, which calls call() again after
 * each change to the table. The query goes back to Room's pool only when this object is finalized.
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.doge.entity.DbDogeTransactionEntity;
import converters.BigIntegerConverter;

public final class TransactionHashQueryCallable implements Callable<List<DbDogeTransactionEntity>> {
    public final DogeTransactionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TransactionHashQueryCallable(DogeTransactionDaoImpl dogeTransactionDaoImpl, RoomSQLiteQuery query) {
        this.dao = dogeTransactionDaoImpl;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<DbDogeTransactionEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so a
            // renamed column fails here before any row is read. Indices are resolved once per
            // call, not once per row.
            int transactionHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
            int credentialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int addressFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
            int addressToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
            int feeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
            int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_tx");
            int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            // An empty result gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String transactionHash = cursor.getString(transactionHashIndex);
                int credentialId = cursor.getInt(credentialIdIndex);
                String addressType = cursor.getString(addressTypeIndex);
                // value, fee and confirmations are read as text and converted to BigInteger, while
                // date is read as a long.
                BigInteger value = BigIntegerConverter.toBigInteger(cursor.getString(valueIndex));
                long date = cursor.getLong(dateIndex);
                String addressFrom = cursor.getString(addressFromIndex);
                String addressTo = cursor.getString(addressToIndex);
                BigInteger fee = BigIntegerConverter.toBigInteger(cursor.getString(feeIndex));
                BigInteger confirmations = BigIntegerConverter.toBigInteger(cursor.getString(confirmationsIndex));
                // The arguments follow the entity constructor order; type_tx is read as an int and
                // wallet_id as a string.
                list.add(new DbDogeTransactionEntity(transactionHash, credentialId, addressType, value, date, addressFrom, addressTo, fee, confirmations, cursor.getInt(typeIndex), cursor.getString(walletIdIndex)));
            }
            return list;
        } finally {
            // Closing in finally frees the cursor even if mapping throws, while the query itself
            // stays alive for the next run.
            cursor.close();
        }
    }
}
