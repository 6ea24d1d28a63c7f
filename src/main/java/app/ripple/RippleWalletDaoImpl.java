/*
 * Room-backed store for ripple wallets and for the shared wallets table inherited from BaseDao.
 * Each blocking write opens a transaction around a cached statement or adapter. upsertWallet and
 * updateWallet add an outer transaction, so the shared row and the ripple row change together.
 * Suspend updates run the same pattern in callables that CoroutinesRoom executes inside a
 * transaction, while reads return Rx Flowables, a Flow or a one-shot coroutine query. Cursor rows
 * become AssetBalance objects, with balances stored as text and parsed to BigInteger.
 */
package app.ripple;

import androidx.room.rxjava3.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import app.database.dao.TokenInsertAdapter;
import app.database.dao.TokenUpdateAdapter;
import app.database.dao.WalletBalanceQuery;
import app.database.dao.WalletDeleteStatement2;
import app.database.dao.WalletInsertStatement2;
import app.database.dao.WalletStatsQuery;
import app.database.dao.WalletSyncQuery;
import app.database.dao.WalletUpdateStatement2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RippleWalletDaoImpl extends BaseRippleWalletDao {
    /**
     * Shared by the reading callables and updateBalance to turn balances into text and back.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final TokenInsertAdapter insertAdapter;
    public final TokenUpdateAdapter updateAdapter;
    public final WalletInsertStatement2 insertStatement;
    public final WalletDeleteStatement2 deleteStatement;
    public final WalletUpdateStatement2 assetStatement;
    public final WalletBalanceQuery balanceStatement;
    public final WalletSyncQuery timeStatement;
    public final WalletStatsQuery sortingStatement;

    public RippleWalletDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // Each adapter and statement is created once here and reused by every later call.
        this.insertAdapter = new TokenInsertAdapter(this, database, 2);
        this.updateAdapter = new TokenUpdateAdapter(this, database, 1);
        this.insertStatement = new WalletInsertStatement2(database, 1);
        this.deleteStatement = new WalletDeleteStatement2(database, 1);
        this.assetStatement = new WalletUpdateStatement2(database, 2);
        this.balanceStatement = new WalletBalanceQuery(database, 2);
        this.timeStatement = new WalletSyncQuery(database, 2);
        this.sortingStatement = new WalletStatsQuery(database, 2);
    }

    @Override
    public final Flowable observeSummaries() {
        // Emits the asset_id of every wallets row as a list of strings, and re-runs whenever the
        // wallets table changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        String[] tables = {"wallets"};
        WalletAssetIdQueryCallable callable = new WalletAssetIdQueryCallable(this, query);
        return RxRoom.createFlowable(this.database, false, tables, callable);
    }

    @Override
    public final void insertRow(int credentialId, String walletId, String assetId) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Blocking write; Room checks that it is not called from inside a suspending transaction.
        appDatabase_Impl.assertNotSuspendingTransaction();
        WalletInsertStatement2 walletInsertStatement2 = this.insertStatement;
        SupportSQLiteStatement statement = walletInsertStatement2.acquire();
        // Binding follows the statement's placeholders: wallet id, then credential id, then asset
        // id. This differs from the order of the method's parameters.
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                // The row id returned by executeInsert is discarded.
                statement.executeInsert();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared pool even if the insert
            // throws.
            walletInsertStatement2.release(statement);
        }
    }

    @Override
    public final Completable observeByIds(List list) {
        // Completable.fromCallable runs the callable on each subscription and completes without a
        // value, discarding whatever the callable returns. It signals an error if the callable
        // throws.
        RippleWalletListByIdsCallable rippleWalletListByIdsCallable = new RippleWalletListByIdsCallable(this, list);
        return Completable.fromCallable(rippleWalletListByIdsCallable);
    }

    @Override
    public final Flowable observeAll() {
        // The columns are aliased in the order credential_id, asset_id, wallet_id, which is the
        // positional order the callable reads them in.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        String[] tables = {"wallets"};
        WalletCredentialQueryCallable callable = new WalletCredentialQueryCallable(this, query);
        return RxRoom.createFlowable(this.database, false, tables, callable);
    }

    @Override
    public final Object findByKey(String key, Continuation<? super Unit> susRemoveContinuation) {
        // Runs WalletDeleteCallable, which deletes by the bound key, with inTransaction set. The
        // caller suspends until the delete finishes and then resumes with Unit.
        WalletDeleteCallable walletDeleteCallable = new WalletDeleteCallable(this, key);
        return CoroutinesRoom.execute(this.database, true, walletDeleteCallable, susRemoveContinuation);
    }

    @Override
    public final void removeEntry(String walletId, String assetId) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        WalletUpdateStatement2 walletUpdateStatement2 = this.assetStatement;
        SupportSQLiteStatement statement = walletUpdateStatement2.acquire();
        // Asset id is placeholder 1 and wallet id placeholder 2, the reverse of the parameter
        // order.
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            walletUpdateStatement2.release(statement);
        }
    }

    @Override
    public final Object getWallet(int credentialId, Continuation<? super List<AssetBalance>> continuation) {
        // The limit is bound to 1, so the returned list holds at most one wallet for the
        // credential, or is empty when none matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ripple_wallets where ripple_wallets_id_credential = ? limit ?", 2);
        query.bindLong(1, credentialId);
        query.bindLong(2, 1);
        // Lets cancellation of the calling coroutine cancel the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // This callable releases the query in its own finally, so the query serves this single
        // execution only.
        RippleWalletListQueryCallable callable = new RippleWalletListQueryCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final void insertWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            this.insertAdapter.insert(assetBalance);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void upsertWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Opens the outer transaction before the inherited insertRow and insertWallet, whose own
        // transactions nest inside it. A failure in insertWallet therefore also undoes the shared
        // row. The nested calls perform the suspending-transaction check.
        appDatabase_Impl.beginTransaction();
        try {
            super.upsertWallet(assetBalance);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final Flow<List<AssetBalance>> observeWallets(int limit) {
        // A negative limit makes SQLite return every row, and zero gives an empty list on each
        // emission.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ripple_wallets limit ?", 1);
        query.bindLong(1, limit);
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The query is reused across emissions and released only when this callable is finalized.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleWalletDaoImpl rippleWalletDaoImpl = RippleWalletDaoImpl.this;
                Cursor cursor = DBUtil.query(rippleWalletDaoImpl.database, query, false, null);
                try {
                    int credentialIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_wallets_id_credential");
                    int walletIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
                    int sortingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sorting");
                    int lastSyncTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
                    int assetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_wallets_asset_id");
                    int balanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int credentialId = cursor.getInt(credentialIdColumn);
                        String walletId = cursor.getString(walletIdColumn);
                        int sorting = cursor.getInt(sortingColumn);
                        long lastSyncTime = cursor.getLong(lastSyncTimeColumn);
                        String assetId = cursor.getString(assetIdColumn);
                        String balance = cursor.getString(balanceColumn);
                        rippleWalletDaoImpl.converter.getClass();
                        // The balance is stored as text and parsed back to BigInteger for each
                        // row.
                        arrayList.add(new AssetBalance(credentialId, walletId, sorting, lastSyncTime, assetId, BigIntegerConverter.toBigInteger(balance)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        // Re-emits each time ripple_wallets is invalidated.
        return CoroutinesRoom.createFlow(appDatabase_Impl, false, new String[]{"ripple_wallets"}, callable);
    }

    @Override
    public final Object updateBalance(final BigInteger balance, final int credentialId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleWalletDaoImpl rippleWalletDaoImpl = RippleWalletDaoImpl.this;
                WalletBalanceQuery walletBalanceQuery = rippleWalletDaoImpl.balanceStatement;
                AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
                SupportSQLiteStatement statement = walletBalanceQuery.acquire();
                rippleWalletDaoImpl.converter.getClass();
                // The balance goes into placeholder 1 in the converter's text form, and the
                // credential id into placeholder 2.
                statement.bindString(1, BigIntegerConverter.fromBigInteger(balance));
                statement.bindLong(2, credentialId);
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        appDatabase_Impl.setTransactionSuccessful();
                        // Returning inside the try still runs both finally blocks: endTransaction
                        // commits first, then the statement is released.
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    walletBalanceQuery.release(statement);
                }
            }
        };
        // true runs the callable inside a Room transaction; the caller suspends until it returns.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateLastSyncTime(int credentialId, long lastSyncTime, Continuation continuation) {
        // The argument order flips here, because the callable takes lastSyncTime before
        // credentialId, matching the order it binds them.
        WalletTimeUpdateCallable walletTimeUpdateCallable = new WalletTimeUpdateCallable(this, lastSyncTime, credentialId);
        return CoroutinesRoom.execute(this.database, true, walletTimeUpdateCallable, continuation);
    }

    @Override
    public final Object updateSorting(final int sorting, final int credentialId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleWalletDaoImpl rippleWalletDaoImpl = RippleWalletDaoImpl.this;
                WalletStatsQuery walletStatsQuery = rippleWalletDaoImpl.sortingStatement;
                AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
                SupportSQLiteStatement statement = walletStatsQuery.acquire();
                // Sorting is placeholder 1 and credential id placeholder 2.
                statement.bindLong(1, sorting);
                statement.bindLong(2, credentialId);
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        appDatabase_Impl.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    walletStatsQuery.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final void updateWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The outer transaction makes the inherited removeEntry and replaceWallet atomic. If
        // replaceWallet throws, the rollback restores the removed entry.
        appDatabase_Impl.beginTransaction();
        try {
            super.updateWallet(assetBalance);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void replaceWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            // Hands this single entity to updateAdapter inside the transaction opened above.
            this.updateAdapter.handle(assetBalance);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }
}
