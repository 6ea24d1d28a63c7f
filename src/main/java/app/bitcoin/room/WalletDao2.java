/*
 * Implements the wallet DAO on the app's Room database and serves two tables: wallets, keyed by
 * asset_id, and btc_wallets, whose rows map to AssetBalance. Reads are exposed as RxJava Flowables
 * or Kotlin Flows, and Room reruns them whenever the named table changes. Writes take two forms:
 * blocking methods that assert they are outside a suspending transaction and open their own, and
 * suspend methods that hand a Callable to CoroutinesRoom.execute. Each write through a
 * SharedSQLiteStatement acquires it, binds by position, executes, and releases it in a finally
 * block.
 */
package app.bitcoin.room;

import androidx.room.CoroutinesRoom;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;


import app.ripple.WalletSqlStatement;

import app.database.dao.WalletDeleteStatement2;

import app.wallet.model5.AssetBalance;


import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import tron.token.dao.SortingStatement;
import tron.token.dao.SyncTimeStatement;

import wallet.dao.BalanceUpdateStatement;
import wallet.dao.BlockHeightUpdateStatement;
import wallet.dao.SyncTimeUpdateStatement;
import wallet.dao.WalletUpsertAdapter;

public final class WalletDao2 extends WalletDao {
    /**
     * Every helper callable in this package reads the database through this field.
     */
    public final AppDatabase_Impl database;
    public final WalletUpsertAdapter insertAdapter;
    public final BtcWalletUpdateAdapter updateAdapter;
    /**
     * BtcWalletUpdateAdapter reads this through the DAO when it binds the block height and
     * available balance columns.
     */
    public final BigIntegerConverter converter;
    /**
     * Shared statement behind insertRow. The same class, built with id 0, is held in
     * updateStatement.
     */
    public final WalletDeleteStatement2 insertWalletStatement;
    /**
     * Shared statement behind updateTransactionFields, which fills four placeholders: out index,
     * sorting, in index, wallet id.
     */
    public final SortingStatement newUpdateWalletStatement;
    /**
     * Shared statement behind deleteByHash, which binds an int index and an address type.
     */
    public final BalanceUpdateStatement updateInIndexStatement;
    /**
     * Used by UpdateIndexCallable, which binds address type, credential, index and wallet id to
     * placeholders 1 to 4.
     */
    public final SyncTimeUpdateStatement updateSortingStatement;
    /**
     * Shared statement behind removeEntry, bound with a credential id and then an address.
     */
    public final WalletSqlStatement updateKeyStatement;
    /**
     * Used by UpdateSortingCallable, which binds sync time, index and address type to placeholders
     * 1 to 3.
     */
    public final BlockHeightUpdateStatement updateLastSyncStatement;

    public final WalletDeleteStatement2 updateStatement;

    public WalletDao2(AppDatabase_Impl database_Impl) {
        this.converter = new BigIntegerConverter();
        this.database = database_Impl;
        this.insertAdapter = new WalletUpsertAdapter(this, database_Impl, 1);
        this.updateAdapter = new BtcWalletUpdateAdapter(this, database_Impl);
        this.insertWalletStatement = new WalletDeleteStatement2(database_Impl, 3);
        this.updateStatement = new WalletDeleteStatement2(database_Impl, 0);
        this.updateKeyStatement = new WalletSqlStatement(database_Impl, 2);
        this.updateInIndexStatement = new BalanceUpdateStatement(database_Impl, 1);
        this.updateSortingStatement = new SyncTimeUpdateStatement(database_Impl, 1);
        this.updateLastSyncStatement = new BlockHeightUpdateStatement(database_Impl, 1);
        new UpdateWalletStatement(database_Impl, 0);
        new SyncTimeStatement(database_Impl, 1);
        this.newUpdateWalletStatement = new SortingStatement(database_Impl, 1);
    }

    @Override
    public final Flowable observeAll() {
        // Emits the full list of wallets rows as AssetWalletKey values and requeries on every
        // change to the wallets table. The query takes no arguments, so it is acquired with 0
        // bindings.
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new WalletRowsCallable(this, RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0)));
    }

    @Override
    public final Flowable observeSummaries() {
        // Same pattern as observeAll, but projects only asset_id. Each emission is a list of
        // strings, and it is empty when the table is empty.
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new AssetIdsCallable(this, RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0)));
    }

    @Override
    public final void insertRow(int chainId, String address, String addressType) {
        RoomDatabase database = this.database;
        // Room throws here if the calling thread is inside a suspending transaction, since this
        // method opens its own blocking one.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.insertWalletStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // Positions follow the statement's placeholders, not the method's parameter order:
        // address, then chain id, then address type.
        acquire.bindString(1, address);
        acquire.bindLong(2, (long)chainId);
        acquire.bindString(3, addressType);
        try {
            database.beginTransaction();
            try {
                acquire.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    @Override
    public final Completable observeByIds(List assetIds) {
        // Nothing is deleted until the Completable is subscribed. Each subscription runs
        // DeleteByAssetIdsCallable, removing wallets rows whose asset_id is in the list.
        return Completable.fromCallable(new DeleteByAssetIdsCallable(this, assetIds));
    }

    @Override
    public final Object findByKey(String walletId, Continuation<? super Unit> susRemoveContinuation) {
        // Suspends the caller while DeleteByHashCallable runs for this wallet id inside a
        // transaction, since the second argument asks Room for one.
        return CoroutinesRoom.execute(this.database, true, new DeleteByHashCallable(this, walletId), susRemoveContinuation);
    }

    @Override
    public final void removeEntry(String address, String credentialId) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.updateKeyStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // The credential id fills placeholder 1 and the address fills placeholder 2, the reverse
        // of the parameter order.
        acquire.bindString(1, credentialId);
        acquire.bindString(2, address);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    @Override
    public final void insertEntity(AssetBalance assetBalance) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The upsert adapter runs inside a transaction, so if insert throws, endTransaction
            // rolls back without a commit.
            this.insertAdapter.insert(assetBalance);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(AssetBalance assetBalance) {
        RoomDatabase database = this.database;
        // Wraps the inherited insert in one transaction, so every write it makes commits together
        // or not at all.
        database.beginTransaction();
        try {
            super.insert(assetBalance);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

@Override
    public final Flow<List<AssetBalance>> getAll() {
        // The mapper below reads columns by position 0 to 14, so this select list must keep the
        // AssetBalance constructor's argument order. Inserting a column in the middle would shift
        // every later value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `btc_wallets`.`id_credential` AS `id_credential`, `btc_wallets`.`address_type` AS `address_type`, `btc_wallets`.`decimals` AS `decimals`, `btc_wallets`.`name` AS `name`, `btc_wallets`.`short_name` AS `short_name`, `btc_wallets`.`block_height` AS `block_height`, `btc_wallets`.`availableBalance` AS `availableBalance`, `btc_wallets`.`unavailableBalance` AS `unavailableBalance`, `btc_wallets`.`sorting` AS `sorting`, `btc_wallets`.`last_sync_time` AS `last_sync_time`, `btc_wallets`.`in_index` AS `in_index`, `btc_wallets`.`out_index` AS `out_index`, `btc_wallets`.`description` AS `description`, `btc_wallets`.`wallet_id` AS `wallet_id`, `btc_wallets`.`asset_id` AS `asset_id` FROM btc_wallets", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"btc_wallets"}, new Callable<List<AssetBalance>>() {
            // The pooled query is released only when this callable is collected. The flow reruns
            // call on every btc_wallets change and needs the query each time.
            public void finalize() {
                query.release();
            }

            public List<AssetBalance> call() throws Exception {
                Cursor moveToNext = DBUtil.query(WalletDao2.this.database, query, false, null);
                try {
                    ArrayList list = new ArrayList(moveToNext.getCount());
                    while (moveToNext.moveToNext()) {
                        // Columns 5, 6 and 7 store big numbers as text and are parsed through
                        // BigIntegerConverter. The other columns are read directly as int, long or
                        // string.
                        list.add(new AssetBalance(moveToNext.getInt(0), moveToNext.getString(1), moveToNext.getInt(2), moveToNext.getString(3), moveToNext.getString(4), BigIntegerConverter.toBigInteger(moveToNext.getString(5)), BigIntegerConverter.toBigInteger(moveToNext.getString(6)), BigIntegerConverter.toBigInteger(moveToNext.getString(7)), moveToNext.getInt(8), moveToNext.getLong(9), moveToNext.getInt(10), moveToNext.getInt(11), moveToNext.getString(12), moveToNext.getString(13), moveToNext.getString(14)));
                    }
                    return list;
                } finally {
                    moveToNext.close();
                }
            }
        });
    }

    @Override
    public final Flow<List<AssetBalance>> getByHash(String fromAddress) {
        // Filters btc_wallets by address_type, bound from fromAddress. SELECT * gives no fixed
        // column order, so indexes are looked up by name below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM btc_wallets WHERE address_type = ?", 1);
        query.bindString(1, fromAddress);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"btc_wallets"}, new Callable<List<AssetBalance>>() {
            public void finalize() {
                query.release();
            }

            public List<AssetBalance> call() throws Exception {
                Cursor moveToNext = DBUtil.query(WalletDao2.this.database, query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so a schema change fails here instead of producing shifted values.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(moveToNext, "id_credential");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(moveToNext, "address_type");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(moveToNext, "decimals");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(moveToNext, "name");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(moveToNext, "short_name");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(moveToNext, "block_height");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(moveToNext, "availableBalance");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(moveToNext, "unavailableBalance");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(moveToNext, "sorting");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(moveToNext, "last_sync_time");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(moveToNext, "in_index");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(moveToNext, "out_index");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(moveToNext, "description");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(moveToNext, "wallet_id");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(moveToNext, "asset_id");
                    ArrayList list = new ArrayList(moveToNext.getCount());
                    while (moveToNext.moveToNext()) {
                        int anInt3 = moveToNext.getInt(columnIndex);
                        String string2 = moveToNext.getString(columnIndex2);
                        int anInt4 = moveToNext.getInt(columnIndex3);
                        String string3 = moveToNext.getString(columnIndex4);
                        String string4 = moveToNext.getString(columnIndex5);
                        String string = moveToNext.getString(columnIndex6);
                        list.add(new AssetBalance(anInt3, string2, anInt4, string3, string4, BigIntegerConverter.toBigInteger(string), BigIntegerConverter.toBigInteger(moveToNext.getString(columnIndex7)), BigIntegerConverter.toBigInteger(moveToNext.getString(columnIndex8)), moveToNext.getInt(columnIndex9), moveToNext.getLong(columnIndex10), moveToNext.getInt(columnIndex11), moveToNext.getInt(columnIndex12), moveToNext.getString(columnIndex13), moveToNext.getString(columnIndex14), moveToNext.getString(columnIndex15)));
                    }
                    return list;
                } finally {
                    moveToNext.close();
                }
            }
        });
    }

    @Override
  public final Object updateFields(int inIndex, String addressType, String changeType, String fromAddress, Continuation<? super Unit> updateBtcBalanceCoroutine2) {
        // Arguments go in the callable's order: addressType, then changeType as the credential,
        // then inIndex, then fromAddress as the wallet id.
        return CoroutinesRoom.execute(this.database, true, new UpdateIndexCallable(this, addressType, changeType, inIndex, fromAddress), updateBtcBalanceCoroutine2);
    }

    @Override
  public final void updateEntity(AssetBalance assetBalance) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // handle binds the entity through BtcWalletUpdateAdapter and updates the row matching
            // its chain id and address type. If no row matches, nothing changes.
            this.updateAdapter.handle(assetBalance);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
  public final Object updateTransactionFields(final int inIndex, final int outIndex, final int sorting, final String walletId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SharedSQLiteStatement newUpdateWalletStatement = WalletDao2.this.newUpdateWalletStatement;
                RoomDatabase access = WalletDao2.this.database;
                SupportSQLiteStatement acquire = newUpdateWalletStatement.acquire();
                // Binding order is out index, sorting, in index, wallet id, which differs from the
                // parameter order.
                acquire.bindLong(1, (long)outIndex);
                acquire.bindLong(2, (long)sorting);
                acquire.bindLong(3, (long)inIndex);
                acquire.bindString(4, walletId);
                try {
                    access.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        access.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        access.endTransaction();
                    }
                } finally {
                    newUpdateWalletStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByHash(final int inIndex, final String addressType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SharedSQLiteStatement updateInIndexStatement = WalletDao2.this.updateInIndexStatement;
                RoomDatabase access = WalletDao2.this.database;
                SupportSQLiteStatement acquire = updateInIndexStatement.acquire();
                // Binds the in index and then the address type before running the update. The
                // shared statement is released even if execution throws.
                acquire.bindLong(1, (long)inIndex);
                acquire.bindString(2, addressType);
                try {
                    access.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        access.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        access.endTransaction();
                    }
                } finally {
                    updateInIndexStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
  public final Object updateTimestamp(int lastIndex, long lastSyncTime, String addressType, Continuation<? super Unit> credentialId2) {
        // UpdateSortingCallable takes the sync time before the index, so lastSyncTime binds to
        // placeholder 1 and lastIndex to placeholder 2.
        return CoroutinesRoom.execute(this.database, true, new UpdateSortingCallable(this, lastSyncTime, lastIndex, addressType), credentialId2);
    }

    @Override
    public final void update(AssetBalance assetBalance) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // Same transaction wrapping as insert, applied to the inherited update.
            super.update(assetBalance);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
