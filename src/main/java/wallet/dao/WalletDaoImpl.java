/*
 * Implements the wallet DAO over Room for the wallets and xdc_wallets tables. Observation methods
 * hand a callable to RxRoom or CoroutinesRoom, which runs it on subscription and again each time a
 * named table is invalidated. Writes borrow a compiled statement from a shared-statement or
 * adapter field, bind it, and run it inside a transaction; the blocking write methods first check
 * that no suspending transaction is active. Suspending methods pass callables to
 * CoroutinesRoom.execute, and one BigIntegerConverter serves readers and binders for the
 * BigInteger columns.
 */
package wallet.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import app.database.dao.WalletDeleteStatement2;
import app.database.dao.WalletInsertStatement2;
import app.db.SharedStatements;

import app.ripple.WalletSqlStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;


import renlelix.dao.WalletStore;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import converters.BigIntegerConverter;

import entity.XdcWallet;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WalletDaoImpl extends WalletStore {
    /**
     * Handed to BigIntegerBinder by WalletUpsertAdapter and XdcWalletUpdateAdapter when they write
     * BigInteger fields; the row mappers here null-check it before converting.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    /**
     * Every query, statement and transaction in this DAO runs against this database.
     */
    public final AppDatabase_Impl __db;
    public final WalletUpsertAdapter __insertAdapterOfXdcWallet;
    public final XdcWalletUpdateAdapter __updateAdapterOfXdcWallet;
    public final WalletDeleteStatement2 __preparedStmtOfInsertWallet;
    public final WalletInsertStatement2 __sharedInsertWalletStatement;
    public final WalletDeleteStatement2 __deleteWalletStatement;
    public final WalletSqlStatement __updateAssetStatement;
    public final WalletSqlStatement __walletSqlStatement;
    public final BalanceUpdateStatement __preparedStmtOfBalanceUpdate;
    public final SyncTimeUpdateStatement __preparedStmtOfLastSyncTimeUpdate;
    public final BlockHeightUpdateStatement __preparedStmtOfBlockHeightUpdate;

    /**
     * Each shared statement is built once with a variant number that selects its SQL, and is
     * reused across calls while not in use.
     */
    public WalletDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        // Variant 0 makes the adapter write xdc_wallets rows from XdcWallet objects.
        this.__insertAdapterOfXdcWallet = new WalletUpsertAdapter(this, appDatabase_Impl, 0);
        this.__updateAdapterOfXdcWallet = new XdcWalletUpdateAdapter(this, appDatabase_Impl);
        this.__preparedStmtOfInsertWallet = new WalletDeleteStatement2(appDatabase_Impl, 3);
        this.__sharedInsertWalletStatement = new WalletInsertStatement2(appDatabase_Impl, 2);
        this.__deleteWalletStatement = new WalletDeleteStatement2(appDatabase_Impl, 0);
        this.__walletSqlStatement = new WalletSqlStatement(appDatabase_Impl, 1);
        this.__updateAssetStatement = new WalletSqlStatement(appDatabase_Impl, 2);
        // All three use variant 0, the xdc_wallets form: balance, last_sync_time and block_height,
        // each keyed by id_credential.
        this.__preparedStmtOfBalanceUpdate = new BalanceUpdateStatement(appDatabase_Impl, 0);
        this.__preparedStmtOfLastSyncTimeUpdate = new SyncTimeUpdateStatement(appDatabase_Impl, 0);
        this.__preparedStmtOfBlockHeightUpdate = new BlockHeightUpdateStatement(appDatabase_Impl, 0);
    }

    @Override
    public final Flowable observeSummaries() {
        // The Flowable first emits the asset_id list, then emits again whenever the wallets table
        // is invalidated; AssetIdListQuery keeps the query alive across these runs.
        return RxRoom.createFlowable(this.__db, false, new String[]{"wallets"}, new AssetIdListQuery(this, RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0)));
    }

    @Override
    public final Flowable observeAll() {
        // Same pattern as observeSummaries, but each row becomes an AssetWalletKey built from
        // credential_id, asset_id and wallet_id.
        return RxRoom.createFlowable(this.__db, false, new String[]{"wallets"}, new WalletListQuery(this, RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0)));
    }

    @Override
    public final Flow<List<XdcWallet>> observeXdcWallets() {
        // The anonymous callable below captures this query and releases it only at its own
        // finalization, because the Flow reruns call() on every xdc_wallets change.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `xdc_wallets`.`id_credential` AS `id_credential`, `xdc_wallets`.`address` AS `address`, `xdc_wallets`.`balance` AS `balance`, `xdc_wallets`.`decimals` AS `decimals`, `xdc_wallets`.`block_height` AS `block_height`, `xdc_wallets`.`name` AS `name`, `xdc_wallets`.`short_name` AS `short_name`, `xdc_wallets`.`alias` AS `alias`, `xdc_wallets`.`sorting` AS `sorting`, `xdc_wallets`.`is_hidden` AS `is_hidden`, `xdc_wallets`.`last_sync_time` AS `last_sync_time`, `xdc_wallets`.`wallet_id` AS `wallet_id`, `xdc_wallets`.`asset_id` AS `asset_id` FROM xdc_wallets", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"xdc_wallets"}, new Callable() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public final Object call() throws Exception {
                WalletDaoImpl walletDaoImpl = WalletDaoImpl.this;
                AppDatabase_Impl appDatabase_Impl = walletDaoImpl.__db;
                BigIntegerConverter bigIntegerConverter = walletDaoImpl.converter;
                // Column indices 0 to 12 follow the SELECT alias order; reordering the query means
                // changing these reads too.
                Cursor cursor = DBUtil.query(appDatabase_Impl, query, false, null);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int credentialId = cursor.getInt(0);
                        String address = cursor.getString(1);
                        String balanceText = cursor.getString(2);
                        // getClass() only null-checks the converter; balance and block height are
                        // parsed by the static fromString.
                        bigIntegerConverter.getClass();
                        BigInteger balance = BigIntegerConverter.fromString(balanceText);
                        int decimals = cursor.getInt(3);
                        BigInteger blockHeight = BigIntegerConverter.fromString(cursor.getString(4));
                        String name = cursor.getString(5);
                        String shortName = cursor.getString(6);
                        String alias = cursor.getString(7);
                        int sorting = cursor.getInt(8);
                        // Any nonzero is_hidden value reads as true.
                        boolean hidden = cursor.getInt(9) != 0;
                        long lastSyncTime = cursor.getLong(10);
                        String walletId = cursor.getString(11);
                        String assetId = cursor.getString(12);
                        arrayList.add(new XdcWallet(credentialId, address, balance, decimals, blockHeight, name, shortName, alias, sorting, hidden, lastSyncTime, walletId, assetId));
                    }
                } finally {
                    // Closing in finally frees the cursor even if a row fails to map, while the
                    // query object stays for the next run.
                    cursor.close();
                }
                // The returned list becomes the Flow's next emission.
                return arrayList;
            }
        });
    }

    @Override
    public final void insertRow(int credentialId, String str, String str2) {
        RoomDatabase roomDatabase = this.__db;
        // Room throws here when a suspending transaction is active, which keeps this blocking
        // write out of it.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.__preparedStmtOfInsertWallet;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Binds str, credentialId and str2 at positions 1 to 3 before the transaction starts, so
        // their order must match the placeholders of the statement's SQL.
        statement.bindString(1, str);
        statement.bindLong(2, credentialId);
        statement.bindString(3, str2);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeInsert();
                // Without setTransactionSuccessful, endTransaction rolls the insert back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Releasing in the outer finally hands the statement back even if the transaction
            // could not begin, so later callers can reuse it.
            sharedStatement.release(statement);
        }
    }

    @Override
    public final Flow<List<XdcWallet>> observeXdcWalletList() {
        // Same query and mapping as observeXdcWallets; both Flows rerun when xdc_wallets changes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `xdc_wallets`.`id_credential` AS `id_credential`, `xdc_wallets`.`address` AS `address`, `xdc_wallets`.`balance` AS `balance`, `xdc_wallets`.`decimals` AS `decimals`, `xdc_wallets`.`block_height` AS `block_height`, `xdc_wallets`.`name` AS `name`, `xdc_wallets`.`short_name` AS `short_name`, `xdc_wallets`.`alias` AS `alias`, `xdc_wallets`.`sorting` AS `sorting`, `xdc_wallets`.`is_hidden` AS `is_hidden`, `xdc_wallets`.`last_sync_time` AS `last_sync_time`, `xdc_wallets`.`wallet_id` AS `wallet_id`, `xdc_wallets`.`asset_id` AS `asset_id` FROM xdc_wallets", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"xdc_wallets"}, new Callable() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public final Object call() throws Exception {
                WalletDaoImpl walletDaoImpl = WalletDaoImpl.this;
                AppDatabase_Impl appDatabase_Impl = walletDaoImpl.__db;
                BigIntegerConverter bigIntegerConverter = walletDaoImpl.converter;
                Cursor cursor = DBUtil.query(appDatabase_Impl, query, false, null);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int credentialId = cursor.getInt(0);
                        String address = cursor.getString(1);
                        String balanceText = cursor.getString(2);
                        bigIntegerConverter.getClass();
                        BigInteger balance = BigIntegerConverter.fromString(balanceText);
                        int decimals = cursor.getInt(3);
                        BigInteger blockHeight = BigIntegerConverter.fromString(cursor.getString(4));
                        String name = cursor.getString(5);
                        String shortName = cursor.getString(6);
                        String alias = cursor.getString(7);
                        int sorting = cursor.getInt(8);
                        boolean hidden = cursor.getInt(9) != 0;
                        long lastSyncTime = cursor.getLong(10);
                        String walletId = cursor.getString(11);
                        String assetId = cursor.getString(12);
                        arrayList.add(new XdcWallet(credentialId, address, balance, decimals, blockHeight, name, shortName, alias, sorting, hidden, lastSyncTime, walletId, assetId));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        });
    }

    @Override
    public final Object findByKey(String str, Continuation<? super Unit> susRemoveContinuation) {
        // The lookup goes through CoroutinesRoom.execute with inTransaction true, so it runs
        // inside a transaction and suspends the caller until it finishes.
        WalletByAddressQuery walletByAddressQuery = new WalletByAddressQuery(this, str);
        return CoroutinesRoom.execute(this.__db, true, walletByAddressQuery, susRemoveContinuation);
    }

    @Override
    public final void insertXdcWallet(XdcWallet xdcWallet) {
        RoomDatabase roomDatabase = this.__db;
        // The inherited insertXdcWallet runs in one transaction, which commits only if it returns
        // without throwing.
        roomDatabase.beginTransaction();
        try {
            super.insertXdcWallet(xdcWallet);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final Object updateBalance(final int credentialId, final String balance, Continuation<? super Unit> continuation) {
        // Runs inside a transaction through Room's coroutine executor, suspending the caller until
        // the update commits.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                WalletDaoImpl walletDaoImpl = WalletDaoImpl.this;
                SharedSQLiteStatement sharedStatement = walletDaoImpl.__preparedStmtOfBalanceUpdate;
                RoomDatabase roomDatabase = walletDaoImpl.__db;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The balance is bound as text at 1 and the credential id at 2, matching "SET
                // balance = ? WHERE id_credential = ?"; a credential with no row updates nothing.
                statement.bindString(1, balance);
                statement.bindLong(2, credentialId);
                Unit unit;
                try {
                    // This beginTransaction nests inside the transaction that
                    // CoroutinesRoom.execute opens for inTransaction true, and the outer one
                    // commits only after this returns.
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Returning the statement in finally lets the next balance update reuse it.
                    sharedStatement.release(statement);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public final void updateXdcWallet(XdcWallet xdcWallet) {
        RoomDatabase roomDatabase = this.__db;
        // This method blocks, so it refuses to run inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The adapter binds all thirteen fields, plus the credential id as the WHERE key, and
            // runs the update.
            this.__updateAdapterOfXdcWallet.handle(xdcWallet);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final Object updateBlockHeight(int credentialId, String blockHeight, Continuation<? super Unit> updateXdcBlockHeightCoroutine) {
        // The task binds blockHeight at 1 and credentialId at 2 of the shared block-height
        // statement.
        BlockHeightUpdateTask blockHeightUpdateTask = new BlockHeightUpdateTask(this, blockHeight, credentialId);
        // Passing true wraps the task in a Room transaction, so the task's own beginTransaction
        // nests inside it.
        return CoroutinesRoom.execute(this.__db, true, blockHeightUpdateTask, updateXdcBlockHeightCoroutine);
    }

    @Override
    public final Object updateLastSyncTime(final int credentialId, final long lastSyncTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                WalletDaoImpl walletDaoImpl = WalletDaoImpl.this;
                SharedSQLiteStatement sharedStatement = walletDaoImpl.__preparedStmtOfLastSyncTimeUpdate;
                RoomDatabase roomDatabase = walletDaoImpl.__db;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // lastSyncTime at 1 and credentialId at 2 match "SET last_sync_time = ? WHERE
                // id_credential = ?".
                statement.bindLong(1, lastSyncTime);
                statement.bindLong(2, credentialId);
                Unit unit;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return unit;
            }
        }, continuation);
    }

    /**
     * Completes without a value; for an empty list the IN clause has no placeholders.
     */
    @Override
    public final Completable observeByIds(List list) {
        // The delete is wrapped and not run here. It executes only when the returned Completable is
        // run.
        return Completable.fromCallable(new WalletDeleteByAssetsTask(this, list));
    }

    @Override
    public final Object updateSorting(int size, Continuation<? super Unit> updateSortingOrderCoroutine) {
        // SortingUpdateTask receives this DAO and the size, and runs inside a transaction through
        // CoroutinesRoom.execute.
        SortingUpdateTask sortingUpdateTask = new SortingUpdateTask(this, size);
        return CoroutinesRoom.execute(this.__db, true, sortingUpdateTask, updateSortingOrderCoroutine);
    }

    @Override
    public final Object getXdcWallets(Continuation<? super List<XdcWallet>> walletListCollector) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `xdc_wallets`.`id_credential` AS `id_credential`, `xdc_wallets`.`address` AS `address`, `xdc_wallets`.`balance` AS `balance`, `xdc_wallets`.`decimals` AS `decimals`, `xdc_wallets`.`block_height` AS `block_height`, `xdc_wallets`.`name` AS `name`, `xdc_wallets`.`short_name` AS `short_name`, `xdc_wallets`.`alias` AS `alias`, `xdc_wallets`.`sorting` AS `sorting`, `xdc_wallets`.`is_hidden` AS `is_hidden`, `xdc_wallets`.`last_sync_time` AS `last_sync_time`, `xdc_wallets`.`wallet_id` AS `wallet_id`, `xdc_wallets`.`asset_id` AS `asset_id` FROM xdc_wallets", 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // This callable releases the query itself after one run, so it needs no finalize-based
        // release.
        XdcWalletListQuery xdcWalletListQuery = new XdcWalletListQuery(this, query);
        // inTransaction is false, so this read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, xdcWalletListQuery, walletListCollector);
    }

    @Override
    public final void upsertXdcWallet(XdcWallet xdcWallet) {
        RoomDatabase roomDatabase = this.__db;
        // Same blocking-write guard as insertRow.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // INSERT OR REPLACE replaces any existing row with the same key instead of failing.
            this.__insertAdapterOfXdcWallet.insert(xdcWallet);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Points the wallets-table entry [walletId] at asset [assetId]. */
    @Override
    public final void removeEntry(String walletId, String assetId) {
        this.__db.assertNotSuspendingTransaction();
        // The lambda binds assetId at 1 and walletId at 2, and that order must match the
        // placeholders in __updateAssetStatement's SQL.
        SharedStatements.executeUpdateDelete(this.__db, this.__updateAssetStatement, statement -> {
            statement.bindString(1, assetId);
            statement.bindString(2, walletId);
        });
    }
}
