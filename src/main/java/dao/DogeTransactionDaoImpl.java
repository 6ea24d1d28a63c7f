/*
 * Implements DogeTransactionDao over the generated database. Both inserts wrap the same
 * insertionAdapter batch call in a transaction, one as a deferred Completable and one as a suspend
 * call. Both reads query doge_transaction for rows whose value is not zero, newest date first, and
 * Room re-runs them whenever that table is written. Each read owns its pooled RoomSQLiteQuery,
 * which goes back to the pool when its callable is finalized.
 */
package dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.database.Cursor;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import app.doge.entity.DbDogeTransactionEntity;
import app.ripple.TransactionInsertAdapter;
import converters.BigIntegerConverter;

public final class DogeTransactionDaoImpl implements DogeTransactionDao {
    public final AppDatabase_Impl db;
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final TransactionInsertAdapter insertionAdapter;

    public DogeTransactionDaoImpl(AppDatabase_Impl db) {
        this.db = db;
        this.insertionAdapter = new TransactionInsertAdapter(this, db, 1);
    }

    @Override
    public Completable insertTransactionsRx(ArrayList list) {
        // Completable.fromCallable defers the insert until subscription, and every new
        // subscription runs the insert again.
        final Callable callable = new TransactionInsertNullCallable(this, list);
        return Completable.fromCallable(callable);
    }

    @Override
    public Object insertTransactions(ArrayList list, Continuation continuation) {
        // Passing true makes Room run the callable on its transaction executor; the callable still
        // opens its own transaction around the batch.
        return CoroutinesRoom.execute(this.db, true, new TransactionInsertUnitCallable(this, list), continuation);
    }

    @Override
    public Flow<List<DbDogeTransactionEntity>> getAllTransactions() {
        // Every column is aliased in a fixed order, so the callable below can read it by position
        // 0 through 10 instead of looking up names.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `doge_transaction`.`transaction_hash` AS `transaction_hash`, `doge_transaction`.`id_credential` AS `id_credential`, `doge_transaction`.`address_type` AS `address_type`, `doge_transaction`.`value` AS `value`, `doge_transaction`.`date` AS `date`, `doge_transaction`.`address_from` AS `address_from`, `doge_transaction`.`address_to` AS `address_to`, `doge_transaction`.`fee` AS `fee`, `doge_transaction`.`confirmations` AS `confirmations`, `doge_transaction`.`type_tx` AS `type_tx`, `doge_transaction`.`wallet_id` AS `wallet_id` FROM doge_transaction WHERE value != 0 ORDER BY date DESC", 0);
        final String[] tables = {"doge_transaction"};
        // createFlow runs call() again whenever a table in tables is written, so collectors get a
        // new list after each insert.
        return CoroutinesRoom.createFlow(this.db, false, tables, new Callable<List<DbDogeTransactionEntity>>() {
            // The query is shared across re-runs, so it returns to Room's pool only once this
            // callable is garbage collected.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public List<DbDogeTransactionEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(DogeTransactionDaoImpl.this.db, query, false, null);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String transactionHash = cursor.getString(0);
                        int credentialId = cursor.getInt(1);
                        String addressType = cursor.getString(2);
                        // Columns 3, 7 and 8 (value, fee, confirmations) are read as text and
                        // turned into BigInteger by the converter.
                        BigInteger value = BigIntegerConverter.toBigInteger(cursor.getString(3));
                        // The arguments follow the DbDogeTransactionEntity constructor order.
                        // Column 4 (date) is read as a long, column 9 (type_tx) as an int, and the
                        // rest as strings.
                        list.add(new DbDogeTransactionEntity(transactionHash, credentialId, addressType, value, cursor.getLong(4), cursor.getString(5), cursor.getString(6), BigIntegerConverter.toBigInteger(cursor.getString(7)), BigIntegerConverter.toBigInteger(cursor.getString(8)), cursor.getInt(9), cursor.getString(10)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flowable getTransactionsByHash(String hash) {
        // Unlike getAllTransactions this uses SELECT *, which fixes no column order, so
        // TransactionHashQueryCallable looks its columns up by name. The hash is the only bound
        // parameter.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM doge_transaction WHERE value != 0 AND transaction_hash = ? ORDER BY date DESC", 1);
        query.bindString(1, hash);
        final String[] tables = {"doge_transaction"};
        return RxRoom.createFlowable(this.db, false, tables, new TransactionHashQueryCallable(this, query));
    }
}
