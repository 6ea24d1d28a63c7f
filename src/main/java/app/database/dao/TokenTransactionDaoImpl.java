/*
 * Implements token-transaction storage on Room with three call styles. replace suspends inside a
 * Room transaction, insert returns an RxJava Completable backed by TokenTransactionInsertTask, and
 * delete runs synchronously through a shared prepared statement. The two observers build Flows
 * with Room's createFlow. One maps every evm_token_transactions row to TransactionDetails, newest
 * date first; the other emits only hashes through TokenTransactionHashQueryTask. The constructor
 * builds the insert adapter and delete statement; the adapter and tasks reach the database and
 * converter through this instance.
 */
package app.database.dao;

import io.reactivex.rxjava3.core.Completable;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.TransactionDetails;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;


public final class TokenTransactionDaoImpl extends TokenTransactionDao {
    /**
     * Read by the insert adapter for the value and fee columns.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    /**
     * Variant 0 of TokenTransactionDeleteQuery, the chain- and tx_type-filtered delete, handed out
     * through acquire and release.
     */
    public final TokenTransactionDeleteQuery deleteQuery;
    public final TokenTransactionInsertAdapter insertAdapter;

    public TokenTransactionDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TokenTransactionInsertAdapter(this, database);
        this.deleteQuery = new TokenTransactionDeleteQuery(database, 0);
    }

    @Override
    public final Object replaceTokenTransactions(final Long chainId, final ArrayList<TransactionDetails> tokenTransactionsList, Continuation $completion) {
        // The lambda runs the abstract class's delete-then-insert body. withTransaction wraps it
        // in one transaction, so a thrown insert error also rolls back the delete.
        Function1<Continuation, Object> function1 = continuation -> super.replaceTokenTransactions(chainId, tokenTransactionsList, continuation);
        return RoomDatabaseKt.withTransaction(this.database, function1, $completion);
    }

    @Override
    public final Completable insertTokenTransactions(final ArrayList entities) {
        // fromCallable is lazy: nothing is written until the Completable is subscribed or awaited,
        // as replaceTokenTransactions does with blockingAwait.
        return Completable.fromCallable(new TokenTransactionInsertTask(this, entities));
    }

    @Override
    public final void deleteTokenTransactions(Long chainId) {
        AppDatabase_Impl database = this.database;
        // Room's guard against running this blocking delete off the thread of an open suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        TokenTransactionDeleteQuery deleteQuery = this.deleteQuery;
        SupportSQLiteStatement statement = deleteQuery.acquire();
        // The chain id is bound twice, as in the reads. With a null id the first test is true, so
        // rows of every chain with the bound tx_type are deleted.
        if (chainId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, chainId.longValue());
        }
        if (chainId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, chainId.longValue());
        }
        // tx_type of the rows to delete
        statement.bindLong(3, 11);
        // The outer finally returns the statement to its shared slot even if the transaction code
        // throws. The inner finally ends the transaction, which rolls back unless it was marked
        // successful.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteQuery.release(statement);
        }
    }

    @Override
    public final Flow<List<TransactionDetails>> observeTokenTransactions() {
        // Every column is selected by explicit alias, so the callable can read by fixed positions
        // 0 to 17. Rows come back newest date first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `evm_token_transactions`.`transaction_hash` AS `transaction_hash`, `evm_token_transactions`.`id_credential` AS `id_credential`, `evm_token_transactions`.`contract_address` AS `contract_address`, `evm_token_transactions`.`value` AS `value`, `evm_token_transactions`.`decimals` AS `decimals`, `evm_token_transactions`.`coin_name` AS `coin_name`, `evm_token_transactions`.`date` AS `date`, `evm_token_transactions`.`address_from` AS `address_from`, `evm_token_transactions`.`address_to` AS `address_to`, `evm_token_transactions`.`fee` AS `fee`, `evm_token_transactions`.`raw` AS `raw`, `evm_token_transactions`.`confirmations` AS `confirmations`, `evm_token_transactions`.`tx_type` AS `tx_type`, `evm_token_transactions`.`light_icon` AS `light_icon`, `evm_token_transactions`.`dark_icon` AS `dark_icon`, `evm_token_transactions`.`wallet_id` AS `wallet_id`, `evm_token_transactions`.`token_asset_id` AS `token_asset_id`, `evm_token_transactions`.`chain_id` AS `chain_id` FROM evm_token_transactions /*WHERE value != '0' */ORDER BY date DESC", 0);
        String[] tables = {"evm_token_transactions"};
        Callable<List<TransactionDetails>> callable = new Callable<List<TransactionDetails>>() {
            @Override
            public void finalize() {
                // The Flow reuses this query on every table change, so it is released only when
                // the callable is collected.
                query.release();
            }

            @Override
            public List<TransactionDetails> call() throws Exception {
                AppDatabase_Impl database = TokenTransactionDaoImpl.this.database;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // An empty table gives an empty list.
                    ArrayList transactions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions follow the SELECT list. value (3), fee (9) and confirmations
                        // (11) are text columns rebuilt as BigInteger.
                        transactions.add(new TransactionDetails(cursor.getString(0), cursor.getInt(1), cursor.getString(2), BigIntegerConverter.fromStr(cursor.getString(3)), cursor.getInt(4), cursor.getString(5), cursor.getLong(6), cursor.getString(7), cursor.getString(8), BigIntegerConverter.fromStr(cursor.getString(9)), cursor.getString(10), BigIntegerConverter.fromStr(cursor.getString(11)), cursor.getInt(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getLong(17)));
                    }
                    return transactions;
                } finally {
                    cursor.close();
                }
            }
        };
        // Cold Flow: the query runs on first collection and again after each write to
        // evm_token_transactions.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Flow observeTokenTransactionHashes(final int txType, final Long chainId) {
        // There are three placeholders: the chain id twice for the optional filter, then the
        // required tx_type. With a null chainId and txType 2, every hash with tx_type 2 is
        // emitted, whatever its chain.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT transaction_hash FROM evm_token_transactions WHERE (? is null or chain_id = ?) AND tx_type = ?", 3);
        if (chainId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chainId.longValue());
        }
        if (chainId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, chainId.longValue());
        }
        query.bindLong(3, txType);
        String[] tables = {"evm_token_transactions"};
        // The task keeps the query across runs and releases it only in its finalizer.
        TokenTransactionHashQueryTask task = new TokenTransactionHashQueryTask(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, task);
    }
}
