/*
 * Stores transactions in a Room database: inserts go through InsertTransactionsCallable and the
 * insert adapter, lookups by hash run LtcTransactionQuery, and observeAll builds a Flow that
 * re-runs its query whenever the litecoin_transactions table changes. Both reads skip rows whose
 * value is 0 and sort by date, newest first. The value, fee and confirmations columns hold text,
 * converted to and from BigInteger with BigIntegerConverter.
 */
package data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.db.ltc.DbLtcTransactionEntity;
import kotlin.coroutines.Continuation;


import converters.BigIntegerConverter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class LtcTransactionDaoImpl implements LtcTransactionDao {
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final LtcTransactionInsertAdapter insertAdapter;

    public LtcTransactionDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // The adapter keeps a reference back to this DAO, so it is built only after database is
        // assigned.
        this.insertAdapter = new LtcTransactionInsertAdapter(this, database);
    }

    @Override
    public final Object insertAll(ArrayList<DbLtcTransactionEntity> transactions, Continuation continuation) {
        // true tells Room to run the callable in transaction mode; the callable also opens its own
        // transaction around the batch.
        return CoroutinesRoom.execute(this.database, true, new InsertTransactionsCallable(this, transactions), continuation);
    }

    @Override
    public final Object findByHash(String hash, Continuation continuation) {
        // One placeholder, for the hash; value != 0 drops zero-value rows, so a hash whose only
        // rows have value 0 yields an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM litecoin_transactions WHERE value != 0 AND transaction_hash = ? ORDER BY date DESC", 1);
        statement.bindString(1, hash);
        // Non-transactional read with a fresh cancellation signal; LtcTransactionQuery releases
        // the statement when it finishes, so the statement must not be used after this call.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new LtcTransactionQuery(this, statement), continuation);
    }

    @Override
    public final Flow<List<DbLtcTransactionEntity>> observeAll() {
        // No arguments, hence 0 bindings; the columns are listed in a fixed order that the cursor
        // reader below reads by position 0 to 10.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `litecoin_transactions`.`transaction_hash` AS `transaction_hash`, `litecoin_transactions`.`id_credential` AS `id_credential`, `litecoin_transactions`.`address_type` AS `address_type`, `litecoin_transactions`.`value` AS `value`, `litecoin_transactions`.`date` AS `date`, `litecoin_transactions`.`address_from` AS `address_from`, `litecoin_transactions`.`address_to` AS `address_to`, `litecoin_transactions`.`fee` AS `fee`, `litecoin_transactions`.`confirmations` AS `confirmations`, `litecoin_transactions`.`type_tx` AS `type_tx`, `litecoin_transactions`.`wallet_id` AS `wallet_id` FROM litecoin_transactions WHERE value != 0 ORDER BY date DESC",
                0);
        // The table name array tells Room which table's changes re-run the callable and emit a new
        // list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"litecoin_transactions"}, new Callable<List<DbLtcTransactionEntity>>() {
            public final List<DbLtcTransactionEntity> call() {
                // Each emission runs the same statement again, so it is not released after a
                // single read.
                Cursor cursor = DBUtil.query(LtcTransactionDaoImpl.this.database, statement, false, null);
                try {
                    ArrayList transactions = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions follow the SELECT list: hash, credential id, address type,
                        // value, date, from, to, fee, confirmations, tx type, wallet id; value,
                        // fee and confirmations are parsed from strings into BigInteger.
                        transactions.add(new DbLtcTransactionEntity(cursor.getString(0),
                                cursor.getInt(1), cursor.getString(2),
                                BigIntegerConverter.toBigInteger(cursor.getString(3)),
                                cursor.getLong(4), cursor.getString(5),
                                cursor.getString(6), BigIntegerConverter.toBigInteger(cursor.getString(7)),
                                BigIntegerConverter.toBigInteger(cursor.getString(8)),
                                cursor.getInt(9), cursor.getString(10)));
                    }
                    return transactions;
                } finally {
                    // The cursor is closed after every run, even if mapping a row throws.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The statement stays alive across emissions and goes back to Room's pool only
                // when the garbage collector finalizes this callable.
                statement.release();
            }
        });
    }
}
