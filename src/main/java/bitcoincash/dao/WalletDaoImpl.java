/*
 * Implements WalletDao with Room over the bch_wallets and wallets tables. Each write uses a shared
 * compiled statement or adapter created in the constructor. The blocking writes acquire, bind and
 * execute inside their own transaction. The continuation-taking writes wrap the same steps in a
 * Callable for CoroutinesRoom.execute with inTransaction true. Reads come back as Room Flows,
 * RxJava Flowables or one-shot coroutine results, and the observing forms rerun after writes to
 * their table. replaceWallet and updateWalletAndAsset nest two blocking writes inside one outer
 * transaction, so they commit or roll back together.
 */
package bitcoincash.dao;

import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import app.database.dao.InternalTransactionMaintenanceQuery;
import app.database.dao.TokenInsertAdapter;
import app.database.dao.WalletBalanceQuery;
import app.database.dao.WalletStatsQuery;
import app.database.dao.WalletSortQuery;
import app.database.dao.WalletSyncQuery;
import app.database.dao.WalletUpdateStatement2;
import app.math.BchWalletRecord;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WalletDaoImpl extends WalletDao {
    /**
     * Every adapter and statement below is built on this database. The callables in this package
     * also read it to open their transactions.
     */
    public final AppDatabase_Impl database;
    public final BigIntegerConverter converters = new BigIntegerConverter();
    /**
     * Used by insertWallet, inside that method's own transaction.
     */
    public final TokenInsertAdapter walletInsertAdapter;
    /**
     * Its handle method is what updateWallet runs.
     */
    public final BchWalletUpdater walletUpdateAdapter;
    /**
     * insertRow binds walletId, credentialId and assetId into this statement and runs
     * executeInsert.
     */
    public final WalletUpdateStatement2 insertWalletAssetStatement;
    /**
     * DeleteCredentialCallable borrows this statement and binds one string key into it.
     */
    public final WalletBalanceQuery deleteCredentialStatement;
    /**
     * removeEntry binds assetId at placeholder 1 and walletId at placeholder 2.
     */
    public final WalletSyncQuery updateAssetStatement;
    /**
     * Borrowed by UpdateAliasCallable.
     */
    public final WalletStatsQuery updateAliasStatement;
    /**
     * updateLastSyncTime binds lastSyncTime, then credentialId.
     */
    public final WalletSortQuery updateLastSyncStatement;
    /**
     * Borrowed by UpdateSortingCallable.
     */
    public final WalletUpdateStatement updateSortingStatement;
    /**
     * updateSyncStatus binds four values into this statement.
     */
    public final InternalTransactionMaintenanceQuery updateSyncStatement;

    /**
     * Every statement object is created eagerly on the same database. Each one therefore exists
     * before the first write and is reused for the DAO's whole life.
     */
    public WalletDaoImpl(final AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.walletInsertAdapter = new TokenInsertAdapter(this, appDatabase, 1);
        this.walletUpdateAdapter = new BchWalletUpdater(this, appDatabase);
        this.insertWalletAssetStatement = new WalletUpdateStatement2(appDatabase, 1);
        this.deleteCredentialStatement = new WalletBalanceQuery(appDatabase, 1);
        this.updateAssetStatement = new WalletSyncQuery(appDatabase, 1);
        this.updateAliasStatement = new WalletStatsQuery(appDatabase, 1);
        this.updateLastSyncStatement = new WalletSortQuery(appDatabase, 1);
        this.updateSortingStatement = new WalletUpdateStatement(appDatabase, 0);
        this.updateSyncStatement = new InternalTransactionMaintenanceQuery(appDatabase, 1);
    }

    @Override
    public Flowable observeAll() {
        // Reads three columns from wallets. CredentialRowsCallable builds each emission from a
        // fresh run of this query, and the query reruns whenever wallets is written.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new CredentialRowsCallable(this, query));
    }

    @Override
    public Flowable observeSummaries() {
        // Reads only asset_id, one string per row, and passes the cursor work to
        // StringColumnCallable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new StringColumnCallable(this, query));
    }

    @Override
    public Completable observeByIds(final List list) {
        // Completable.fromCallable runs the callable anew on each subscription. Nothing touches
        // the database until the result is subscribed to.
        return Completable.fromCallable(new DeleteWalletsByAssetCallable(this, list));
    }

    @Override
    public Object findByKey(final String key, final Continuation<? super Unit> continuation) {
        // Runs DeleteCredentialCallable with the key inside a Room transaction. The continuation
        // resumes with Unit after the transaction ends.
        return CoroutinesRoom.execute(this.database, true, (Callable)new DeleteCredentialCallable(this, key), continuation);
    }

    @Override
    public void insertRow(final int credentialId, final String walletId, final String assetId) {
        // Room's guard fails fast if this blocking method is called from inside a suspending Room
        // transaction. The same check opens insertWallet, updateWallet and removeEntry.
        this.database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement insertWalletAssetStatement = this.insertWalletAssetStatement;
        final SupportSQLiteStatement statement = insertWalletAssetStatement.acquire();
        // The placeholders are filled in the order walletId, credentialId, assetId, which differs
        // from the parameter order. They must follow the statement's SQL.
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        try {
            this.database.beginTransaction();
            try {
                // The row id returned by executeInsert is discarded.
                statement.executeInsert();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            // Returning the borrowed statement even when the insert throws lets later acquire
            // calls reuse the compiled statement.
            insertWalletAssetStatement.release(statement);
        }
    }

    @Override
    public void removeEntry(final String walletId, final String assetId) {
        this.database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement updateAssetStatement = this.updateAssetStatement;
        final SupportSQLiteStatement statement = updateAssetStatement.acquire();
        // assetId binds first and walletId second, reversed from the parameter list.
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            this.database.beginTransaction();
            try {
                // The affected-row count is ignored, so zero matching rows is not an error.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            updateAssetStatement.release(statement);
        }
    }

    @Override
    public Object getWallets(final Continuation continuation) {
        // Lists every bch_wallets row once, naming all fourteen columns explicitly.
        // BchWalletRowsByIndexCallable turns the cursor into the result.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `bch_wallets`.`id_credential` AS `id_credential`, `bch_wallets`.`address_type` AS `address_type`, `bch_wallets`.`decimals` AS `decimals`, `bch_wallets`.`name` AS `name`, `bch_wallets`.`short_name` AS `short_name`, `bch_wallets`.`alias` AS `alias`, `bch_wallets`.`block_height` AS `block_height`, `bch_wallets`.`balance` AS `balance`, `bch_wallets`.`sorting` AS `sorting`, `bch_wallets`.`last_sync_time` AS `last_sync_time`, `bch_wallets`.`in_index` AS `in_index`, `bch_wallets`.`out_index` AS `out_index`, `bch_wallets`.`wallet_id` AS `wallet_id`, `bch_wallets`.`asset_id` AS `asset_id` FROM bch_wallets", 0);
        // This read runs once, outside a transaction. The CancellationSignal lets Room stop the
        // query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), (Callable)new BchWalletRowsByIndexCallable(this, query), continuation);
    }

    @Override
    public void insertWallet(final BchWalletRecord bchWalletRecord) {
        this.database.assertNotSuspendingTransaction();
        // Its own transaction makes a failed insert roll back. When called from replaceWallet,
        // this transaction nests inside the outer one and commits only when that one does.
        this.database.beginTransaction();
        try {
            this.walletInsertAdapter.insert(bchWalletRecord);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceWallet(final BchWalletRecord bchWalletRecord) {
        // Wraps both writes of the base replaceWallet in one transaction. If insertWallet throws,
        // endTransaction runs without success and the insertRow write is rolled back too, so
        // neither change remains.
        this.database.beginTransaction();
        try {
            super.replaceWallet(bchWalletRecord);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<BchWalletRecord>> observeWallets() {
        // call() reads these fourteen aliases by position, 0 to 13, so any change to the column
        // list must be mirrored below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `bch_wallets`.`id_credential` AS `id_credential`, `bch_wallets`.`address_type` AS `address_type`, `bch_wallets`.`decimals` AS `decimals`, `bch_wallets`.`name` AS `name`, `bch_wallets`.`short_name` AS `short_name`, `bch_wallets`.`alias` AS `alias`, `bch_wallets`.`block_height` AS `block_height`, `bch_wallets`.`balance` AS `balance`, `bch_wallets`.`sorting` AS `sorting`, `bch_wallets`.`last_sync_time` AS `last_sync_time`, `bch_wallets`.`in_index` AS `in_index`, `bch_wallets`.`out_index` AS `out_index`, `bch_wallets`.`wallet_id` AS `wallet_id`, `bch_wallets`.`asset_id` AS `asset_id` FROM bch_wallets", 0);
        // Room reruns the callable after each write to bch_wallets. For example, a committed
        // updateSorting makes collectors receive a fresh list.
        return (Flow<List<BchWalletRecord>>)CoroutinesRoom.createFlow(this.database, false, new String[]{"bch_wallets"}, (Callable)new Callable<List<BchWalletRecord>>() {
            public final List<BchWalletRecord> call() {
                final Cursor cursor = DBUtil.query(WalletDaoImpl.this.database, query, false, null);
                try {
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int credentialId = cursor.getInt(0);
                        final String addressType = cursor.getString(1);
                        final int decimals = cursor.getInt(2);
                        final String name = cursor.getString(3);
                        final String shortName = cursor.getString(4);
                        final String alias = cursor.getString(5);
                        // block_height and balance are stored as text and parsed back into
                        // BigInteger.
                        final BigInteger blockHeight = BigIntegerConverter.fromText(cursor.getString(6));
                        final String balanceText = cursor.getString(7);
                        final BigInteger balance = BigIntegerConverter.fromText(balanceText);
                        final int sorting = cursor.getInt(8);
                        final long lastSyncTime = cursor.getLong(9);
                        final int inIndex = cursor.getInt(10);
                        final int outIndex = cursor.getInt(11);
                        final String walletId = cursor.getString(12);
                        final String assetId = cursor.getString(13);
                        // There is no ORDER BY, so records appear in the order SQLite returns
                        // them. A table with 2 rows yields a 2-element list.
                        list.add(new BchWalletRecord(credentialId, addressType, decimals, name, shortName, alias, blockHeight, balance, sorting, lastSyncTime, inIndex, outIndex, walletId, assetId));
                    }
                    return (List<BchWalletRecord>)list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public final void finalize() {
                // The query is reused on every rerun and goes back to Room's pool only when this
                // callable is garbage-collected.
                query.release();
            }
        });
    }

    @Override
    public Flow observeP2pkhWallets() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bch_wallets WHERE address_type = ? ", 1);
        // The only placeholder is bound to the literal P2PKH, so the Flow carries only rows whose
        // address_type equals that text.
        query.bindString(1, "P2PKH");
        // The bound query lives as long as the Flow, and BchWalletRowsCallable maps each rerun.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bch_wallets"}, (Callable)new BchWalletRowsCallable(this, query));
    }

    @Override
    public Object updateSorting(final int sorting, final String walletId, final Continuation<? super Unit> continuation) {
        // true makes Room run UpdateSortingCallable inside a transaction on its transaction
        // executor.
        return CoroutinesRoom.execute(this.database, true, (Callable)new UpdateSortingCallable(sorting, this, walletId), continuation);
    }

    @Override
    public void updateWallet(final BchWalletRecord bchWalletRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This method only adds the transaction around handle. When called from
            // updateWalletAndAsset, the transaction nests inside the outer one.
            this.walletUpdateAdapter.handle(bchWalletRecord);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object updateSyncStatus(final int inIndex, final int outIndex, final int blockHeight, final String walletId, final Continuation<? super Unit> continuation) {
        // The anonymous Callable captures all four arguments. Room runs it inside a transaction
        // because inTransaction is true.
        return CoroutinesRoom.execute(this.database, true, (Callable)new Callable() {
            @Override
            public final Object call() throws Exception {
                final WalletDaoImpl daoImpl = WalletDaoImpl.this;
                final SharedSQLiteStatement updateSyncStatement = daoImpl.updateSyncStatement;
                final RoomDatabase database = daoImpl.database;
                final SupportSQLiteStatement statement = updateSyncStatement.acquire();
                // Values are bound in the order outIndex, blockHeight, inIndex, walletId, which
                // differs from the parameter order. This order must match updateSyncStatement's
                // placeholders.
                statement.bindLong(1, (long)outIndex);
                statement.bindLong(2, (long)blockHeight);
                statement.bindLong(3, (long)inIndex);
                statement.bindString(4, walletId);
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is ignored, so an unknown walletId silently
                        // updates nothing.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    updateSyncStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAlias(final int credentialId, final String alias, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, (Callable)new UpdateAliasCallable(credentialId, this, alias), continuation);
    }

    @Override
    public Object updateLastSyncTime(final int credentialId, final long lastSyncTime, final Continuation<? super Unit> continuation) {
        // Same acquire, bind, execute and release pattern as updateSyncStatus, with two values.
        return CoroutinesRoom.execute(this.database, true, (Callable)new Callable() {
            @Override
            public final Object call() throws Exception {
                final WalletDaoImpl daoImpl = WalletDaoImpl.this;
                final SharedSQLiteStatement updateLastSyncStatement = daoImpl.updateLastSyncStatement;
                final RoomDatabase database = daoImpl.database;
                final SupportSQLiteStatement statement = updateLastSyncStatement.acquire();
                // lastSyncTime fills placeholder 1 and credentialId fills placeholder 2, the
                // reverse of the parameter order.
                statement.bindLong(1, lastSyncTime);
                statement.bindLong(2, (long)credentialId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    updateLastSyncStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void updateWalletAndAsset(final BchWalletRecord bchWalletRecord) {
        // One outer transaction covers removeEntry and updateWallet. If updateWallet throws, the
        // removeEntry change is rolled back as well.
        this.database.beginTransaction();
        try {
            super.updateWalletAndAsset(bchWalletRecord);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
