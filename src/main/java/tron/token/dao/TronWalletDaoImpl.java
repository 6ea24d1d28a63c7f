/*
 * Room data-access implementation for wallet rows and Tron wallet records, backed by one
 * AppDatabase_Impl. Blocking writes run a prepared statement or an entity adapter directly inside
 * a transaction. Suspending writes wrap the same pattern in a Callable passed to
 * CoroutinesRoom.execute, and the Completable method defers it until subscription. Observers build
 * a RoomSQLiteQuery and hand it, with a select Callable, to RxRoom or CoroutinesRoom, which re-run
 * it when the named table changes. Statements held in fields are acquired per call and released in
 * finally blocks.
 */
package tron.token.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.WalletBalanceQuery;
import app.database.dao.WalletDeleteStatement2;
import app.database.dao.WalletSortQuery;
import app.database.dao.WalletStatsQuery;
import app.database.dao.WalletSyncQuery;
import app.database.dao.WalletUpdateStatement2;

import bitcoincash.dao.UpdateBlockStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;



public final class TronWalletDaoImpl extends WalletDao {
    /**
     * Shared with the insert and update adapters and with UpdateWalletBalancesCallable, which pass
     * it to BigIntegerBinder.
     */
    public final BigIntegerConverter bigIntegerConverter = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final TronWalletInsertAdapter insertAdapter;
    public final TronWalletUpdateAdapter updateAdapter;
    public final WalletDeleteStatement2 insertWalletStatement;
    public final WalletUpdateStatement2 deleteByAssetStatement;
    public final WalletBalanceQuery updateCredentialStatement;
    public final WalletStatsQuery updateBalanceStatement;
    public final WalletSortQuery updateSyncStatement;
    public final UpdateBlockStatement updateBlockStatement;

    /**
     * Builds every adapter and statement against the one database passed in.
     */
    public TronWalletDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new TronWalletInsertAdapter(this, appDatabase_Impl);
        this.updateAdapter = new TronWalletUpdateAdapter(this, appDatabase_Impl);
        this.insertWalletStatement = new WalletDeleteStatement2(appDatabase_Impl, 3);
        this.deleteByAssetStatement = new WalletUpdateStatement2(appDatabase_Impl, 4);
        this.updateCredentialStatement = new WalletBalanceQuery(appDatabase_Impl, 4);
        new WalletSyncQuery(appDatabase_Impl, 4);
        this.updateBalanceStatement = new WalletStatsQuery(appDatabase_Impl, 4);
        this.updateSyncStatement = new WalletSortQuery(appDatabase_Impl, 4);
        this.updateBlockStatement = new UpdateBlockStatement(appDatabase_Impl, 2);
    }

    @Override
    public final Flowable observeAll() {
        // Binds no parameters; the select callable reads the three columns by position, in the
        // order listed here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        Callable selectWalletCredentialsCallable = new SelectWalletCredentialsCallable(this, query);
        // The Flowable re-runs the callable each time the wallets table is invalidated; false
        // means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, selectWalletCredentialsCallable);
    }

    @Override
    public final Flowable observeSummaries() {
        // Emits the asset_id of each wallets row and is re-queried on every wallets change.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        Callable selectAssetIdsCallable = new SelectAssetIdsCallable(this, query);
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, selectAssetIdsCallable);
    }

    @Override
    public final void insertRow(int index, String walletId, String assetId) {
        // Room throws here when a blocking call is made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.insertWalletStatement.acquire();
        // Binds walletId at 1, index at 2 and assetId at 3, which differs from the method's
        // argument order.
        statement.bindString(1, walletId);
        statement.bindLong(2, index);
        statement.bindString(3, assetId);
        try {
            this.database.beginTransaction();
            try {
                statement.executeInsert();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.insertWalletStatement.release(statement);
        }
    }

    @Override
    public final Completable observeByIds(List list) {
        // Nothing runs until the Completable is subscribed; each subscription rebuilds the SQL and
        // executes the delete.
        return Completable.fromCallable(new DeleteWalletsByAssetIdsCallable(this, list));
    }

    @Override
    public final Object findByKey(String key, Continuation susRemoveContinuation) {
        // true runs the callable inside a transaction on Room's transaction executor, and the
        // caller suspends until it finishes.
        return CoroutinesRoom.execute(this.database, true, new DeleteByAssetIdCallable(this, key), susRemoveContinuation);
    }

    @Override
    public final void removeEntry(String walletId, String assetId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateCredentialStatement.acquire();
        // Binds assetId at position 1 and walletId at 2, the reverse of the argument order.
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateCredentialStatement.release(statement);
        }
    }

    @Override
    public final Flow observeWallets() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tron_wallets limit ?", 1);
        // The limit is bound to 1, so each emission is a list holding at most one tron_wallets
        // row.
        query.bindLong(1, 1);
        Callable selectTronWalletsCallable = new SelectTronWalletsCallable(this, query);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tron_wallets"}, selectTronWalletsCallable);
    }

    @Override
    public final Object updateWalletBalances(int sorting, BigInteger netAvailable, BigInteger walletId,
            BigInteger energyTotal, BigInteger energyAvailable, BigInteger netTotal, BigInteger frozenForEnergy,
            BigInteger frozenForNet, Continuation continuation) {
        // Arguments are reordered into the callable's binding order, with walletId bound at
        // position 1 and sorting at 8.
        return CoroutinesRoom.execute(this.database, true, new UpdateWalletBalancesCallable(this, walletId, energyTotal, energyAvailable,
                netTotal, netAvailable, frozenForEnergy, frozenForNet, sorting), continuation);
    }

    @Override
    public final Object updateLastSyncTime(int blockHeight, long lastSyncTime, Continuation continuation) {
        // The callable binds lastSyncTime at position 1 and blockHeight at 2.
        return CoroutinesRoom.execute(this.database, true, new UpdateBlockHeightCallable(this, lastSyncTime, blockHeight), continuation);
    }

    @Override
    public final Object updateBlockHeight(int blockHeight, int index, Continuation<? super Unit> continuation) {
        // Captures blockHeight and index and binds them at positions 1 and 2 of
        // updateBlockStatement each time it runs.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                SupportSQLiteStatement statement = updateBlockStatement.acquire();
                statement.bindLong(1, blockHeight);
                statement.bindLong(2, index);
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateBlockStatement.release(statement);
                }
                return unit;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    // Runs the base implementation inside one transaction.
    @Override
    public final void upsertWallet(TronWallet wallet) {
        this.database.beginTransaction();
        try {
            // insertRow and insertWallet open their own transactions, which nest inside this one,
            // so the row and the record commit or roll back together.
            super.upsertWallet(wallet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the base implementation inside one transaction.
    @Override
    public final void replaceWallet(TronWallet wallet) {
        this.database.beginTransaction();
        try {
            // removeEntry and updateWallet nest their transactions in this one, so a failed update
            // also undoes the first statement.
            super.replaceWallet(wallet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertWallet(TronWallet wallet) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insert adapter binds the wallet to its INSERT OR REPLACE statement and executes
            // it.
            this.insertAdapter.insert(wallet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateWallet(TronWallet wallet) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The update adapter matches the row by wallet_id; a wallet with no matching row
            // changes nothing.
            this.updateAdapter.handle(wallet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
