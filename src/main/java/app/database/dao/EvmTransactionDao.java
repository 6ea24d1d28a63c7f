/*
 * Room-backed access to the evm_transactions table. Inserts use the shared
 * TransactionInsertAdapter in its EVM variant, either through an Rx Completable that runs
 * InsertTransactionsCallable or through the parent's replaceTransactions wrapped in one suspend
 * transaction. Deletes use the EVM variant of TransactionDeleteQuery. Reads return a Flow that
 * re-queries whenever the table changes and maps each row to a PendingTransaction. The adapter
 * reads converter from this class while binding rows.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Completable;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.PendingTransaction;

import converters.BigIntegerConverter;

import androidx.room.CoroutinesRoom;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;


public final class EvmTransactionDao extends TransactionTypeDao {
    /**
     * TransactionInsertAdapter reads this converter when it binds value and fee.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final TransactionDeleteQuery deleteQuery;
    public final TransactionInsertAdapter insertAdapter;

    public EvmTransactionDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        // Variant 0 selects the evm_transactions insert and makes the adapter cast its owner to
        // EvmTransactionDao.
        this.insertAdapter = new TransactionInsertAdapter(this, appDatabase, 0);
        // Variant 0 selects the evm_transactions delete, whose three placeholders take the chain
        // id twice and then tx_type.
        this.deleteQuery = new TransactionDeleteQuery(appDatabase, 0);
    }

    @Override
    public void deleteTransactions(Long chainId) {
        RoomDatabase db = database;
        // This blocking method must not run inside a coroutine-held Room transaction; in that case
        // Room throws instead of running the delete.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteQuery = this.deleteQuery;
        SupportSQLiteStatement stmtAcquire = deleteQuery.acquire();

        // A null chainId binds NULL in both slots, so '? is null' holds and matching rows of every
        // chain are deleted; a value limits the delete to that chain.
        if (chainId == null) {
            stmtAcquire.bindNull(1);
        } else {
            stmtAcquire.bindLong(1, chainId);
        }
        if (chainId == null) {
            stmtAcquire.bindNull(2);
        } else {
            stmtAcquire.bindLong(2, chainId);
        }
        // tx_type is fixed to 11, so only rows with that type are removed, whatever chainId is.
        stmtAcquire.bindLong(3, 11L);

        // The outer finally returns the shared statement for reuse even if the transaction fails.
        try {
            db.beginTransaction();
            try {
                stmtAcquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteQuery.release(stmtAcquire);
        }
    }

    @Override
    public Object replaceTransactions(Long chainId, ArrayList transactions, Continuation continuation) {
        // super here is TransactionTypeDao's replaceTransactions, and wrapping it in the block
        // keeps all its steps in one transaction.
        Function1<Continuation<? super Unit>, Object> block =
                innerContinuation -> super.replaceTransactions(chainId, transactions, innerContinuation);
        // withTransaction suspends until the block finishes, commits on success and rolls back if
        // the block throws, so the replacement is applied as a whole or not at all.
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    @Override
    public Completable insertTransactions(ArrayList transactions) {
        // fromCallable is lazy: nothing is written until the Completable is subscribed, and each
        // subscription runs the insert again.
        return Completable.fromCallable(new InsertTransactionsCallable(this, transactions));
    }

    @Override
    public Flow<List<PendingTransaction>> observeTransactionsByType(int txType, Long chainId) {
        // Rows whose value is the text '0' are kept only when tx_type equals txType, and rows with
        // any other value always pass. For example, with txType 3 a row with value '0' and tx_type
        // 3 is returned but one with value '0' and tx_type 1 is not. The newest date comes first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM evm_transactions WHERE  (? IS NULL OR chain_id = ?) AND (value != '0' OR tx_type = ?) ORDER BY date DESC", 3);
        if (chainId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chainId);
        }
        if (chainId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, chainId);
        }
        // txType is always bound, so the third placeholder is never NULL.
        query.bindLong(3, txType);
        // Only changes to evm_transactions trigger a re-query.
        String[] tableNames = new String[]{"evm_transactions"};
        Callable compute = new Callable<java.util.List<app.wallet.model.PendingTransaction>>() {
            @Override
            public java.util.List<app.wallet.model.PendingTransaction> call() throws Exception {
                EvmTransactionDao self = EvmTransactionDao.this;
                RoomDatabase db = self.database;
                BigIntegerConverter converter = self.converter;
                // There is no in-memory copy and no cancellation signal, so the cursor reads rows
                // directly.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Indexes are looked up by name on each run, so the column order in the table
                    // doesn't matter; a missing column throws before any row is mapped.
                    int transactionHash = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
                    int idCredential = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int input = CursorUtil.getColumnIndexOrThrow(cursor, "input");
                    int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int addressFrom = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
                    int addressTo = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
                    int fee = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
                    int raw = CursorUtil.getColumnIndexOrThrow(cursor, "raw");
                    int confirmations = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
                    int txTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
                    int nonce = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                    int walletId = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
                    int chainIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chain_id");
                    ArrayList pendingTransactions = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        // value, fee and confirmations are stored as text and converted back to
                        // BigInteger to match what the insert adapter writes.
                        BigInteger confirmationsValue = BigIntegerConverter.toBigInteger(cursor.getString(confirmations));
                        BigInteger amount = BigIntegerConverter.toBigInteger(cursor.getString(value));
                        BigInteger feeValue = BigIntegerConverter.toBigInteger(cursor.getString(fee));
                        String transactionHashStr = cursor.getString(transactionHash);
                        int idCredentialInt = cursor.getInt(idCredential);
                        String inputStr = cursor.getString(input);
                        long dateLong = cursor.getLong(date);
                        String addressFromStr = cursor.getString(addressFrom);
                        String addressToStr = cursor.getString(addressTo);
                        String rawTxStr = cursor.getString(raw);
                        int txTypeInt = cursor.getInt(txTypeColumn);
                        long nonceLong = cursor.getLong(nonce);
                        String walletIdStr = cursor.getString(walletId);
                        long chainIdLong = cursor.getLong(chainIdColumn);
                        // Arguments must follow PendingTransaction's constructor order, which
                        // differs from the order in which the columns are read above.
                        PendingTransaction transaction = new PendingTransaction(transactionHashStr, idCredentialInt, amount, inputStr, dateLong, addressFromStr, addressToStr, feeValue, rawTxStr, confirmationsValue, txTypeInt, nonceLong, walletIdStr, chainIdLong);
                        pendingTransactions.add(transaction);
                    }
                    return pendingTransactions;
                } finally {
                    // The cursor is closed in finally, so a failed conversion doesn't leave it
                    // open.
                    cursor.close();
                }

            }

            @Override
            protected void finalize() {
                // The bound query goes back to Room's pool only once the callable is collected,
                // because every re-query reuses it.
                query.release();
            }
        };
        // The reads aren't in a transaction. Room re-runs compute after each invalidation of the
        // watched table and emits a fresh list.
        return CoroutinesRoom.createFlow(database, false, tableNames, compute);
    }
}
