/*
 * Gives Room-backed access to the bch_transactions table. observeTransactions returns a Flow that
 * reruns a fixed-column query whenever that table is written. findByHash runs a one-shot lookup
 * through TransactionQueryCallable. insertAll hands the list to InsertTransactionsCallable inside
 * a Room transaction. All three use the database field, and inserts also use the insertAdapter
 * built in the constructor. Amounts cross the table as text through BigIntegerConverter.
 */
package bitcoincash.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import converters.BigIntegerConverter;
import app.math.BchTransactionRecord;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class TransactionDaoImpl implements TransactionDao {
    public final AppDatabase_Impl database;
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final TransactionInsertAdapter insertAdapter;

    public TransactionDaoImpl(final AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        // The adapter is created after database is assigned and keeps a back-reference to this
        // DAO. It therefore exists before any insertAll call can reach it.
        this.insertAdapter = new TransactionInsertAdapter(this, appDatabase);
    }

    @Override
    public Flow<List<BchTransactionRecord>> observeTransactions() {
        final TransactionDaoImpl transactionDaoImpl = this;
        // call() below reads the column aliases by position, 0 to 10, so adding or reordering a
        // column means changing both places. value is stored as text, so the filter compares
        // strings: a row whose value text is exactly '0' is left out. Results come newest date
        // first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `bch_transactions`.`transaction_hash` AS `transaction_hash`, `bch_transactions`.`id_credential` AS `id_credential`, `bch_transactions`.`address_type` AS `address_type`, `bch_transactions`.`value` AS `value`, `bch_transactions`.`date` AS `date`, `bch_transactions`.`address_from` AS `address_from`, `bch_transactions`.`address_to` AS `address_to`, `bch_transactions`.`fee` AS `fee`, `bch_transactions`.`confirmations` AS `confirmations`, `bch_transactions`.`type_tx` AS `type_tx`, `bch_transactions`.`wallet_id` AS `wallet_id` FROM bch_transactions WHERE value != '0' ORDER BY date DESC", 0);
        // Room reruns the callable each time a write invalidates bch_transactions. Every committed
        // insertAll therefore pushes a fresh list to collectors. false means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(transactionDaoImpl.database, false, new String[] { "bch_transactions" }, (Callable)new Callable() {
            public final List<BchTransactionRecord> call() {
                final Cursor cursor = DBUtil.query(transactionDaoImpl.database, query, false, null);
                try {
                    // The list's capacity is preset to the row count; for example, 12 matching
                    // rows reserve space for 12 records.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String transactionHash = cursor.getString(0);
                        final int credentialId = cursor.getInt(1);
                        final String addressType = cursor.getString(2);
                        final String valueText = cursor.getString(3);
                        // value, fee and confirmations are turned back from text into BigInteger.
                        // TransactionInsertAdapter writes them with toText.
                        final BigInteger value = BigIntegerConverter.fromText(valueText);
                        final long date = cursor.getLong(4);
                        final String addressFrom = cursor.getString(5);
                        final String addressTo = cursor.getString(6);
                        final String feeText = cursor.getString(7);
                        final BigInteger fee = BigIntegerConverter.fromText(feeText);
                        final String confirmationsText = cursor.getString(8);
                        final BigInteger confirmations = BigIntegerConverter.fromText(confirmationsText);
                        final int typeTx = cursor.getInt(9);
                        final String walletId = cursor.getString(10);
                        list.add(new BchTransactionRecord(transactionHash, credentialId, addressType, value, date, addressFrom, addressTo, fee, confirmations, typeTx, walletId));
                    }
                    return (List<BchTransactionRecord>)list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public final void finalize() {
                // The query is reused on every rerun of the Flow. It goes back to Room's pool only
                // when this callable is garbage-collected, not after each emission.
                query.release();
            }
        });
    }

    @Override
    public Object findByHash(final String transactionHash, final Continuation continuation) {
        // The single placeholder receives the hash. Because the query is SELECT *, the callable
        // looks columns up by name rather than by position.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bch_transactions WHERE transaction_hash = ?", 1);
        query.bindString(1, transactionHash);
        // Runs once, outside a transaction. The CancellationSignal lets Room cancel the query if
        // the coroutine is cancelled. TransactionQueryCallable releases the query after its single
        // run, and an unknown hash yields an empty list.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), (Callable)new TransactionQueryCallable(this, query), continuation);
    }

    @Override
    public Object insertAll(final ArrayList list, final Continuation continuation) {
        // true makes Room run the callable inside a transaction on its transaction executor, so
        // the callable's own begin and end nest inside that outer transaction.
        return CoroutinesRoom.execute(this.database, true, (Callable)new InsertTransactionsCallable(this, list), continuation);
    }
}
