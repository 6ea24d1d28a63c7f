/*
 * Room implementation of DogeWalletDao and of the BaseDao row methods it inherits, built around
 * one database and a set of shared compiled statements created once in the constructor. Blocking
 * single writes assert they are not inside a suspending transaction and then run in their own
 * transaction. replaceWallet and upsertWallet wrap the base class's two-step writes in one outer
 * transaction. Parameterised updates come back as Completables or suspend calls whose callables
 * borrow a shared statement, bind the id and usually the literal "P2PKH", and execute it. Reads
 * are Flowables that re-query on table changes, plus one cancellable one-shot coroutine read.
 */
package dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.buy.InsertionAdapter;
import app.bitcoin.room.UpdateWalletStatement;
import app.database.dao.TokenTransactionDeleteQuery;
import app.database.dao.TransactionDeleteQuery;
import app.doge.entity.DbDogeWalletEntity;
import app.wallet.dao.CardanoNftQuery;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import market.MarketDeleteQuery;
import solana.TransactionStatements;
import converters.BigIntegerConverter;
import wallet.assets.WalletInsertStatements;
import wallet.assets.WalletUpdateStatements;

import java.util.List;
import java.util.concurrent.Callable;

public final class DogeWalletDaoImpl extends DogeWalletDao {
    public final AppDatabase_Impl db;
    public final BigIntegerConverter converters = new BigIntegerConverter();
    /**
     * Used by insertWalletEntity.
     */
    public final InsertionAdapter walletInsertAdapter;
    /**
     * Used by updateWalletEntity through handle().
     */
    public final DogeWalletUpdater walletUpdateAdapter;
    /**
     * Borrowed by insertRow, which binds (walletId, credentialId, assetId).
     */
    public final TransactionStatements walletAssetAdapter;
    /**
     * Borrowed by CredentialDeleteCallable, which binds only credentialId.
     */
    public final TokenTransactionDeleteQuery walletDeleteAdapter;
    /**
     * Borrowed by removeEntry, which binds (assetId, walletId).
     */
    public final WalletAssetUpdate walletBalanceUpdater;
    /**
     * Borrowed by WalletTypeUpdateCallable, which binds (credentialId, id, "P2PKH").
     */
    public final MarketDeleteQuery walletSortingUpdater;
    /**
     * Borrowed by WalletTimestampUpdateCallable, which binds (syncTime, id, "P2PKH").
     */
    public final WalletInsertStatements walletSyncTimeUpdater;
    /**
     * Borrowed by WalletBlockHeightUpdateCallable, which binds (blockHeight, id, "P2PKH").
     */
    public final TransactionDeleteQuery walletAliasUpdater;
    /**
     * Borrowed by WalletIndexUpdateCallable, which binds (index, id, "P2PKH").
     */
    public final WalletUpdateStatements walletBlockHeightUpdater;
    /**
     * Borrowed by WalletP2pkhUpdateCallable, which binds (id, "P2PKH").
     */
    public final UpdateWalletStatement walletTypeUpdater;
    /**
     * Borrowed by updateWalletIndexes, which binds (in_index, out_index, sorting, "P2PKH").
     */
    public final CardanoNftQuery walletIndexUpdater;

    public DogeWalletDaoImpl(AppDatabase_Impl db) {
        this.db = db;
        this.walletInsertAdapter = new InsertionAdapter(this, db, 1);
        this.walletUpdateAdapter = new DogeWalletUpdater(this, db);
        this.walletAssetAdapter = new TransactionStatements(db, 1);
        this.walletDeleteAdapter = new TokenTransactionDeleteQuery(db, 1);
        this.walletBalanceUpdater = new WalletAssetUpdate(db);
        this.walletSortingUpdater = new MarketDeleteQuery(db, 1);
        this.walletSyncTimeUpdater = new WalletInsertStatements(db, 2);
        this.walletAliasUpdater = new TransactionDeleteQuery(db, 3);
        this.walletBlockHeightUpdater = new WalletUpdateStatements(db, 2);
        this.walletTypeUpdater = new UpdateWalletStatement(db, 1);
        this.walletIndexUpdater = new CardanoNftQuery(db, 1);
    }

    @Override
    public Flowable observeAll() {
        // WalletSummaryQueryCallable reads these three columns by position, so their order here
        // must match its AssetWalletKey constructor call: credential_id (int), asset_id,
        // wallet_id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        final String[] tables = {"wallets"};
        return RxRoom.createFlowable(this.db, false, tables, new WalletSummaryQueryCallable(this, query));
    }

    @Override
    public Flowable observeSummaries() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        final String[] tables = {"wallets"};
        // AssetIdQueryCallable reads only column 0, which is asset_id here.
        return RxRoom.createFlowable(this.db, false, tables, new AssetIdQueryCallable(this, query));
    }

    @Override
    public void insertRow(int credentialId, String walletId, String assetId) {
        // Room throws here if the call is made from inside a suspending transaction, where this
        // blocking transaction must not run.
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.walletAssetAdapter.acquire();
        // The bind order must match the placeholders of the statement walletAssetAdapter holds:
        // walletId goes to 1, credentialId to 2 as a long, and assetId to 3.
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        try {
            this.db.beginTransaction();
            try {
                // If the insert throws, the transaction rolls back and the outer finally still
                // returns the statement.
                statement.executeInsert();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.walletAssetAdapter.release(statement);
        }
    }

    @Override
    public Completable observeByIds(List list) {
        // Each subscription runs WalletDeleteByAssets with the given list.
        WalletDeleteByAssets callable = new WalletDeleteByAssets(this, list);
        return Completable.fromCallable(callable);
    }

    @Override
    public Object findByKey(String key, Continuation continuation) {
        // Runs CredentialDeleteCallable on Room's transaction executor with key bound as its one
        // parameter, and resumes the caller with Unit.
        return CoroutinesRoom.execute(this.db, true, new CredentialDeleteCallable(this, key), continuation);
    }

    @Override
    public void removeEntry(String walletId, String assetId) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.walletBalanceUpdater.acquire();
        // assetId is bound first and walletId second, the reverse of the parameter order.
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            this.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.walletBalanceUpdater.release(statement);
        }
    }

    @Override
    public Flowable getAllWalletsFlow() {
        // The fifteen columns are aliased in a fixed order for DogeWalletQuery to map.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `doge_wallets`.`id_credential` AS `id_credential`, `doge_wallets`.`address_type` AS `address_type`, `doge_wallets`.`decimals` AS `decimals`, `doge_wallets`.`name` AS `name`, `doge_wallets`.`short_name` AS `short_name`, `doge_wallets`.`alias` AS `alias`, `doge_wallets`.`block_height` AS `block_height`, `doge_wallets`.`balance` AS `balance`, `doge_wallets`.`sorting` AS `sorting`, `doge_wallets`.`last_sync_time` AS `last_sync_time`, `doge_wallets`.`in_index` AS `in_index`, `doge_wallets`.`out_index` AS `out_index`, `doge_wallets`.`description` AS `description`, `doge_wallets`.`wallet_id` AS `wallet_id`, `doge_wallets`.`asset_id` AS `asset_id` FROM doge_wallets", 0);
        final String[] tables = {"doge_wallets"};
        return RxRoom.createFlowable(this.db, false, tables, new DogeWalletQuery(this, query));
    }

    @Override
    public Flowable getP2pkhWalletsFlow() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM doge_wallets WHERE address_type = ?", 1);
        // The address type is a bound literal, so only P2PKH rows are emitted.
        query.bindString(1, "P2PKH");
        final String[] tables = {"doge_wallets"};
        return RxRoom.createFlowable(this.db, false, tables, new DogeWalletQueryMapped(this, query));
    }

    @Override
    public void insertWalletEntity(DbDogeWalletEntity dbDogeWalletEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.walletInsertAdapter.insert(dbDogeWalletEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void upsertWallet(DbDogeWalletEntity dbDogeWalletEntity) {
        // There is no assert here, but insertRow and insertWalletEntity each assert inside it. If
        // either step throws, setTransactionSuccessful is skipped and both steps roll back
        // together.
        this.db.beginTransaction();
        try {
            super.upsertWallet(dbDogeWalletEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Object getWalletsOnce(Continuation getDogeWalletsSuspend) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `doge_wallets`.`id_credential` AS `id_credential`, `doge_wallets`.`address_type` AS `address_type`, `doge_wallets`.`decimals` AS `decimals`, `doge_wallets`.`name` AS `name`, `doge_wallets`.`short_name` AS `short_name`, `doge_wallets`.`alias` AS `alias`, `doge_wallets`.`block_height` AS `block_height`, `doge_wallets`.`balance` AS `balance`, `doge_wallets`.`sorting` AS `sorting`, `doge_wallets`.`last_sync_time` AS `last_sync_time`, `doge_wallets`.`in_index` AS `in_index`, `doge_wallets`.`out_index` AS `out_index`, `doge_wallets`.`description` AS `description`, `doge_wallets`.`wallet_id` AS `wallet_id`, `doge_wallets`.`asset_id` AS `asset_id` FROM doge_wallets", 0);
        // false means the read runs without a transaction. The CancellationSignal lets Room cancel
        // the running query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new DogeWalletQueryClosing(this, query), getDogeWalletsSuspend);
    }

    @Override
    public Completable updateWalletCredential(int id, String credentialId, String addressType) {
        // Only credentialId and id reach the callable, which binds "P2PKH" as its third parameter.
        final Callable callable = new WalletTypeUpdateCallable(this, credentialId, id);
        return Completable.fromCallable(callable);
    }

    @Override
    public void updateWalletEntity(DbDogeWalletEntity dbDogeWalletEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.walletUpdateAdapter.handle(dbDogeWalletEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Completable updateWalletBlockHeight(int id, int blockHeight) {
        // The callable takes (blockHeight, id), the reverse of this method's order. For example,
        // updateWalletBlockHeight(7, 500) binds 500, 7, "P2PKH".
        final Callable callable = new WalletBlockHeightUpdateCallable(this, blockHeight, id);
        return Completable.fromCallable(callable);
    }

    @Override
    public Object updateWalletIndexes(final int sorting, final int in_index, final int out_index, final String addressType, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor, so this blocking statement code
        // is allowed inside a coroutine.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SharedSQLiteStatement sharedStatement = DogeWalletDaoImpl.this.walletIndexUpdater;
                RoomDatabase db = DogeWalletDaoImpl.this.db;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The bind order differs from the parameter order. updateWalletIndexes(5, 10, 12,
                // t) binds 10, 12, 5 and then "P2PKH", whatever t is.
                statement.bindLong(1, in_index);
                statement.bindLong(2, out_index);
                statement.bindLong(3, sorting);
                statement.bindString(4, "P2PKH");
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Completable deleteWalletByCredential(int id, String addressType) {
        // Only id reaches the callable, which binds it with "P2PKH".
        final Callable callable = new WalletP2pkhUpdateCallable(this, id);
        return Completable.fromCallable(callable);
    }

    @Override
    public Completable updateWalletBalance(int id, int index) {
        // The callable takes (index, id), so updateWalletBalance(3, 20) binds 20, 3, "P2PKH".
        final Callable callable = new WalletIndexUpdateCallable(this, index, id);
        return Completable.fromCallable(callable);
    }

    @Override
    public Completable updateWalletSyncTime(int id, long syncTime) {
        // syncTime stays a long all the way to the bind, so it is never narrowed to int.
        final Callable callable = new WalletTimestampUpdateCallable(this, syncTime, id);
        return Completable.fromCallable(callable);
    }

    @Override
    public void replaceWallet(DbDogeWalletEntity dbDogeWalletEntity) {
        // This wraps the base class's removeEntry and updateWalletEntity in one transaction, so a
        // failed update also undoes the removal.
        this.db.beginTransaction();
        try {
            super.replaceWallet(dbDogeWalletEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
