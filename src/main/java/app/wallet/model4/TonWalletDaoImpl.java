/*
 * Stores and reads transaction records in the ton_transactions table. Writes go through
 * TransactionInsertAdapter type 0 (insert or replace) and a shared delete statement. replaceAll
 * runs the base class's clear-then-insert inside one transaction. observeTransactions returns a
 * Flow that reruns its query each time ton_transactions changes and maps each row to a
 * TransactionRecord.
 */
package app.wallet.model4;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.dao.TransactionDeleteStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import kotlinx.coroutines.flow.Flow;


import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TonWalletDaoImpl extends WalletDaoBase {
    /**
     * Read by the insert adapter through its owner when it binds value and fee.
     */
    public final BigIntegerConverter converters;
    public final AppDatabase_Impl database;
    /**
     * Type 0 makes the adapter write TransactionRecord rows into ton_transactions.
     */
    public final TransactionInsertAdapter insertAdapter;
    public final TransactionDeleteStatement deleteStatement;

    @Override
    public final void clearTransactions() {
        // Room throws here if this blocking call is made while a suspending transaction is in
        // progress.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // The constant 11 fills the statement's first parameter. Which rows it removes depends on
        // the SQL held by TransactionDeleteStatement.
        _stmt.bindLong(1, 11);

        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally keeps the statement reusable even if beginning the
            // transaction or the delete fails.
            deleteStatement.release(_stmt);
        }

    }

    @Override
    public final void replaceAll(ArrayList newTransactions) {
        // Both steps of super.replaceAll run inside this transaction: the clear, then the blocking
        // insert. If the insert throws, the rollback brings the cleared rows back. blockingAwait
        // runs the fromCallable work on this same thread, which is why that work joins the
        // transaction.
        database.beginTransaction();
        try {
            super.replaceAll(newTransactions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    public TonWalletDaoImpl(AppDatabase_Impl _database) {
        converters = new BigIntegerConverter();
        database = _database;
        insertAdapter = new TransactionInsertAdapter(this, _database, 0);
        deleteStatement = new TransactionDeleteStatement(_database, 1);
    }

    @Override
    public final Completable insertAllCompletable(ArrayList transactions) {
        Callable callable = new InsertAllCallable(this, transactions);
        return Completable.fromCallable(callable);
    }


    @Override
    public final Flow<List<TransactionRecord>> observeTransactions(int transactionType) {
        // Keeps a row when its value is non-zero or its tx_type equals the argument, newest date
        // first. For example, with transactionType 3, a zero-value row of type 3 is kept and a
        // zero-value row of type 1 is dropped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ton_transactions WHERE (value != '0' OR tx_type = ?) ORDER BY date DESC", 1);

        query.bindLong(1, transactionType);
        String[] tables = new String[]{"ton_transactions"};
        Callable callable = new Callable() {
            @Override
            public final List<TransactionRecord> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, query, false, null);

                try {
                    // With SELECT * each column is looked up by name once before the loop; a
                    // missing column throws.
                    int _cursorIndexOfIdCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "id_credential");
                    int _cursorIndexOfTransactionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_hash");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfAddressFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "address_from");
                    int _cursorIndexOfAddressTo = CursorUtil.getColumnIndexOrThrow(_cursor, "address_to");
                    int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
                    // The confirmed column feeds the failed flag (non-zero means true) and tx_type
                    // feeds confirmations, matching how TransactionInsertAdapter type 0 writes
                    // them.
                    int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
                    int _cursorIndexOfConfirmations = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_type");
                    int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_id");
                    ArrayList list = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        int nonce = _cursor.getInt(_cursorIndexOfIdCredential);
                        String transactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
                        String valueString = _cursor.getString(_cursorIndexOfValue);
                        BigInteger value = BigIntegerConverter.toBigInteger(valueString);
                        long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        String addressFrom = _cursor.getString(_cursorIndexOfAddressFrom);
                        String addressTo = _cursor.getString(_cursorIndexOfAddressTo);
                        BigInteger fee = BigIntegerConverter.toBigInteger(_cursor.getString(_cursorIndexOfFee));
                        boolean failed = _cursor.getInt(_cursorIndexOfFailed) != 0;
                        int confirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        String walletId = _cursor.getString(_cursorIndexOfWalletId);
                        TransactionRecord record = new TransactionRecord(nonce, transactionHash, value, timestamp, addressFrom, addressTo, fee, failed, confirmations, walletId);
                        list.add(record);
                    }

                    return list;
                } finally {
                    _cursor.close();
                }

            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        // false means each read runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, tables,  callable);
    }
}
