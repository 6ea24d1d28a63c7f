/*
 * Room data access code for the litecoin_wallets and wallets tables, written against one shared
 * database. Blocking methods run their write between beginTransaction and endTransaction on the
 * calling thread. Suspending methods hand a Callable to CoroutinesRoom.execute, and observable
 * methods give RxRoom or CoroutinesRoom a Callable that reruns its query when the named table is
 * invalidated. The adapters and prepared statements are built once in the constructor and shared.
 * Each use acquires a statement, binds it, runs it and releases it in a finally block, and the
 * Callable classes in this package reach database and these statements back through this object.
 */
package data.dao;

import androidx.room.rxjava3.RxRoom;
import app.db.ltc.DbLtcWalletEntity;
import app.wallet.dao.TokenUpdateStatement;
import app.wallet.dao.BalanceUpdateStatement;
import app.wallet.dao.BlockHeightUpdateStatement;
import app.wallet.dao.IndexesUpdateStatement;
import app.wallet.dao.SyncStateUpdateStatement;
import app.wallet.dao.WalletDeleteStatement;
import app.wallet.dao.WalletUpdateAdapter;
import app.wallet.dao.WalletUpsertStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;


import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import io.reactivex.rxjava3.core.Flowable;

import converters.BigIntegerConverter;


public final class LitecoinWalletDao extends LtcWalletDao {
    /**
     * Every statement, adapter and Callable here runs against this database. The separate Callable
     * classes read it through this field.
     */
    public final AppDatabase_Impl database;

    /**
     * updateRow passes each entity to its handle call, which therefore runs inside updateRow's
     * transaction.
     */
    public final WalletUpdateAdapter deleteAdapter;

    /**
     * Writes whole DbLtcWalletEntity rows into litecoin_wallets for insertRow(entity).
     */
    public final LitecoinWalletInsertAdapter insertAdapter;

    public final WalletDeleteStatement deleteStatement;

    /**
     * removeEntry binds it with the asset id as parameter 1 and the wallet id as parameter 2.
     */
    public final TokenUpdateStatement updateAssetIdStatement;

    /**
     * deleteByHash binds it with the block height, then the wallet id.
     */
    public final BlockHeightUpdateStatement updateBlockHeightStatement;

    /**
     * updateWalletFields binds it with the balance text, the credential id, then the wallet id.
     */
    public final BalanceUpdateStatement updateBalanceStatement;

    /**
     * updateStatus binds it with the in index, the out index, the credential id, then the wallet
     * id.
     */
    public final IndexesUpdateStatement updateIndexesStatement;

    /**
     * UpdateSyncStateCallable binds it with the last sync time, the block height, then the wallet
     * alias.
     */
    public final SyncStateUpdateStatement updateSyncStateStatement;

    /**
     * The int-argument insertRow binds it with the asset id, the credential id, then the wallet
     * id, and runs it with executeInsert.
     */
    public final WalletUpsertStatement insertStatement;

    /**
     * A single instance is shared by LitecoinWalletInsertAdapter for the blockHeight and balance
     * columns. Its initializer runs before the constructor body, so it already exists when the
     * adapters are built.
     */
    public final BigIntegerConverter amountConverter = new BigIntegerConverter();

    /**
     * Every adapter and statement is created eagerly, so the final fields are ready before any
     * method runs. The two adapters receive this DAO so they can reach its fields.
     */
    public LitecoinWalletDao(AppDatabase_Impl database) {
        super();
        this.database = database;
        insertAdapter = new LitecoinWalletInsertAdapter(this, database);
        deleteAdapter = new WalletUpdateAdapter(this, database, 1);
        insertStatement = new WalletUpsertStatement(database, 2);
        deleteStatement = new WalletDeleteStatement(database, 2);
        updateAssetIdStatement = new TokenUpdateStatement(database, 1);
        updateBalanceStatement = new BalanceUpdateStatement(database, 1);
        updateSyncStateStatement = new SyncStateUpdateStatement(database, 4);
        updateBlockHeightStatement = new BlockHeightUpdateStatement(database, 4);
        updateIndexesStatement = new IndexesUpdateStatement(database, 3);
    }

    @Override
    public void updateRow(final DbLtcWalletEntity entity) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if handle returns. An exception skips it,
            // and endTransaction then rolls the work back.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CompletableFromCallable observeByIds(final List assetIds) {
        // Nothing is deleted here. The returned Completable runs DeleteWalletsCallable once per
        // subscription, and any exception from it arrives as an error signal.
        return new CompletableFromCallable(new DeleteWalletsCallable(this, assetIds));
    }

    @Override
    public Object updateDate(final int blockHeight, final long lastSyncTime, final Continuation continuation, final String walletAlias) {
        // The true flag makes Room run the Callable inside a transaction and suspend the caller
        // until it finishes. The Callable's own begin and end nest within that transaction. Its
        // constructor takes lastSyncTime before blockHeight, the reverse of this method's order.
        return CoroutinesRoom.execute(database, true, new UpdateSyncStateCallable(this, lastSyncTime, blockHeight, walletAlias), continuation);
    }

    @Override
    public Flowable observeSummaries() {
        // The query has no parameters, hence the 0. The Flowable emits a fresh list of asset ids
        // each time the wallets table is invalidated.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        return RxRoom.createFlowable(database, false, new String[]{ "wallets" }, new AssetIdsCallable(this, query));
    }

    @Override
    public void insertRow(final DbLtcWalletEntity entity) {
        // The same guard and transaction pattern as updateRow. The adapter acquires, binds,
        // executes and releases its own statement.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void removeEntry(final String walletId, final String assetId) {
        database.assertNotSuspendingTransaction();
        // The acquired statement is shared with other calls, so the outer finally releases it
        // after the transaction ends, whether the update succeeded or threw.
        SupportSQLiteStatement statement = updateAssetIdStatement.acquire();
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateAssetIdStatement.release(statement);
        }
    }

    @Override
    public Object findByKey(final String assetId, final Continuation continuation) {
        // Runs DeleteTransactionCallable for the asset id inside a Room transaction and suspends
        // until it finishes.
        return CoroutinesRoom.execute(database, true, new DeleteTransactionCallable(this, assetId), continuation);
    }

    @Override
    public Object deleteByHash(final int blockHeight, final String walletId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // The same acquire, bind, run and release pattern as removeEntry. The int block
                // height is widened to long for bindLong.
                SupportSQLiteStatement statement = updateBlockHeightStatement.acquire();
                statement.bindLong(1, blockHeight);
                statement.bindString(2, walletId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        // Returning from the inner try still runs both finally blocks in order:
                        // the transaction ends first, then the statement is released. The
                        // suspending caller receives kotlin Unit.
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateBlockHeightStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void insertRow(final int credentialId, final String assetId, final String walletId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = insertStatement.acquire();
        statement.bindString(1, assetId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, walletId);
        try {
            database.beginTransaction();
            try {
                // executeInsert is used instead of executeUpdateDelete because this statement adds
                // a row rather than changing existing ones.
                statement.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            insertStatement.release(statement);
        }
    }

    @Override
    public Object updateStatus(final int credentialId, final int inIndex, final int outIndex, final String walletId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // The binding order must match the placeholder order of the statement's SQL. The
                // two index values come before the credential id and wallet id that pick the row.
                SupportSQLiteStatement statement = updateIndexesStatement.acquire();
                statement.bindLong(1, inIndex);
                statement.bindLong(2, outIndex);
                statement.bindLong(3, credentialId);
                statement.bindString(4, walletId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateIndexesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<DbLtcWalletEntity>> observeAll2() {
        // Selects fifteen columns in a fixed order that the loop below reads by position. Adding
        // or moving a column means changing both this text and the indexes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `litecoin_wallets`.`id_credential` AS `id_credential`, `litecoin_wallets`.`address_type` AS `address_type`, `litecoin_wallets`.`decimals` AS `decimals`, `litecoin_wallets`.`name` AS `name`, `litecoin_wallets`.`short_name` AS `short_name`, `litecoin_wallets`.`alias` AS `alias`, `litecoin_wallets`.`block_height` AS `block_height`, `litecoin_wallets`.`balance` AS `balance`, `litecoin_wallets`.`sorting` AS `sorting`, `litecoin_wallets`.`last_sync_time` AS `last_sync_time`, `litecoin_wallets`.`in_index` AS `in_index`, `litecoin_wallets`.`out_index` AS `out_index`, `litecoin_wallets`.`description` AS `description`, `litecoin_wallets`.`wallet_id` AS `wallet_id`, `litecoin_wallets`.`asset_id` AS `asset_id` FROM litecoin_wallets", 0);
        Callable callable = new Callable() {
            @Override
            public List call() throws Exception {
                ArrayList list;
                AppDatabase_Impl db = database;
                // The false argument reads without copying the cursor, and null means no
                // cancellation signal is used.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    list = new ArrayList(cursor.getCount());
                    // columns are read by their position in the SELECT above
                    while(cursor.moveToNext()) {
                        int credentialId = cursor.getInt(0);
                        String addressType = cursor.getString(1);
                        int decimals = cursor.getInt(2);
                        String name = cursor.getString(3);
                        String shortName = cursor.getString(4);
                        String alias = cursor.getString(5);
                        String blockHeightText = cursor.getString(6);
                        // block_height and balance are read from the cursor as text and passed
                        // through BigIntegerConverter.f to get BigInteger values, as are
                        // balance's.
                        BigInteger blockHeight = BigIntegerConverter.f(blockHeightText);
                        String balanceText = cursor.getString(7);
                        BigInteger balance = BigIntegerConverter.f(balanceText);
                        int sorting = cursor.getInt(8);
                        long lastSyncTime = cursor.getLong(9);
                        int inIndex = cursor.getInt(10);
                        int outIndex = cursor.getInt(11);
                        String description = cursor.getString(12);
                        String walletId = cursor.getString(13);
                        String assetId = cursor.getString(14);
                        list.add(new DbLtcWalletEntity(credentialId, addressType, decimals, name, shortName, alias, blockHeight, balance, sorting, lastSyncTime, inIndex, outIndex, description, walletId, assetId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                // Released only when the Callable is collected, because the Flow reruns call on
                // the same query after every invalidation.
                query.release();
            }
        };
        // The Flow reruns the query without a transaction (false) whenever litecoin_wallets is
        // invalidated, and emits each new list.
        Flow flow = CoroutinesRoom.createFlow(this.database, false, new String[]{"litecoin_wallets"}, callable);
        return flow;
    }

    @Override
    public Flowable observeAll() {
        // These three columns come in the order CredentialWalletsCallable reads them by index.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new CredentialWalletsCallable(this, query));
    }

    @Override
    public Object updateWalletFields(final int credentialId, final String balance, final String walletId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // The balance arrives as a string and is bound as text. The credential id and
                // wallet id that follow pick the row.
                SupportSQLiteStatement statement = updateBalanceStatement.acquire();
                statement.bindString(1, balance);
                statement.bindLong(2, credentialId);
                statement.bindString(3, walletId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateBalanceStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void insert(final DbLtcWalletEntity entity) {
        // Runs the inherited insert inside one transaction, so whatever database work it does
        // commits together or not at all. Unlike insertRow, this method does not call
        // assertNotSuspendingTransaction.
        database.beginTransaction();
        try {
            super.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final DbLtcWalletEntity entity) {
        // The same single-transaction wrapping as insert, around the inherited update.
        database.beginTransaction();
        try {
            super.update(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object runInTransaction(final Continuation continuation) {
        // The false flag means Room runs this read without a transaction. The CancellationSignal
        // lets Room cancel the query when the coroutine is cancelled. A new query is acquired per
        // call because LitecoinWalletsCallable releases it after one run.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LitecoinWalletsCallable(this, RoomSQLiteQuery.acquire("SELECT `litecoin_wallets`.`id_credential` AS `id_credential`, `litecoin_wallets`.`address_type` AS `address_type`, `litecoin_wallets`.`decimals` AS `decimals`, `litecoin_wallets`.`name` AS `name`, `litecoin_wallets`.`short_name` AS `short_name`, `litecoin_wallets`.`alias` AS `alias`, `litecoin_wallets`.`block_height` AS `block_height`, `litecoin_wallets`.`balance` AS `balance`, `litecoin_wallets`.`sorting` AS `sorting`, `litecoin_wallets`.`last_sync_time` AS `last_sync_time`, `litecoin_wallets`.`in_index` AS `in_index`, `litecoin_wallets`.`out_index` AS `out_index`, `litecoin_wallets`.`description` AS `description`, `litecoin_wallets`.`wallet_id` AS `wallet_id`, `litecoin_wallets`.`asset_id` AS `asset_id` FROM litecoin_wallets", 0)), continuation);
    }
}
