/*
 * Stores and observes wallet rows in the evm_wallets and wallets tables through one Room database.
 * Most blocking writes first check that they are not inside a suspending transaction, then wrap a
 * pooled statement or an entity adapter in an explicit begin, mark-successful and end sequence.
 * Suspend writes hand a callable to CoroutinesRoom.execute with a transaction. Reads are Kotlin
 * Flows over evm_wallets and RxJava Flowables over wallets, re-run when their table changes. The
 * statement holders and adapters are built once in the constructor and shared by every call; the
 * insert adapter reads this DAO's converter to bind BigInteger columns.
 */
package app.database.dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.CoroutinesRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import converters.BigIntegerConverter;
import kotlin.coroutines.Continuation;
import app.wallet.model.WalletAddress;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WalletDao extends EvmWalletDao {
    /**
     * The database shared by every statement holder, adapter and query here; its transaction calls
     * are what make each blocking write atomic.
     */
    public final AppDatabase_Impl database;
    public final EvmWalletInsertAdapter insertAdapter;
    public final EvmWalletUpdateAdapter updateAdapter;
    public final WalletInsertStatement2 insertStatement;
    public final WalletDeleteStatement2 deleteWalletStatement;
    public final WalletUpdateStatement2 updateNameStatement;
    public final EvmWalletBalanceStatement updateDogeIndexStatement;
    public final EvmSyncTimeStatement updateWalletIndexStatement;
    public final WalletUpdateStatement updateStatusStatement;
    public final SortingStatement deleteByIdStatement;
    /**
     * EvmWalletInsertAdapter reads this through its owner reference to bind balance and
     * block_height.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();

    public WalletDao(AppDatabase_Impl database) {
        this.database = database;
        // Field initializers run before this constructor body, so converter already exists when
        // the adapters that reach it through their owner are built.
        this.insertAdapter = new EvmWalletInsertAdapter(this, database);
        this.updateAdapter = new EvmWalletUpdateAdapter(this, database);
        this.insertStatement = new WalletInsertStatement2(database, 0);
        this.deleteWalletStatement = new WalletDeleteStatement2(database, 0);
        this.updateNameStatement = new WalletUpdateStatement2(database, 0);
        this.updateDogeIndexStatement = new EvmWalletBalanceStatement(database, 0);
        this.updateWalletIndexStatement = new EvmSyncTimeStatement(database, 0);
        this.updateStatusStatement = new WalletUpdateStatement(database, 0);
        this.deleteByIdStatement = new SortingStatement(database, 0);
    }

    @Override
    public void insertRow(int credentialId, String walletId, String assetId) {
        // Room throws IllegalStateException here if this thread is already inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = insertStatement.acquire();
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        // The outer finally hands the statement back to its holder even if beginTransaction or the
        // insert throws, so the statement is never left acquired.
        try {
            database.beginTransaction();
            try {
                statement.executeInsert();
                // Reached only when executeInsert returns normally; otherwise endTransaction rolls
                // the insert back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            insertStatement.release(statement);
        }
    }

    @Override
    public void insertRow(WalletAddress wallet) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter uses EvmWalletInsertAdapter's INSERT OR REPLACE, so an existing row with
            // a conflicting key is replaced rather than rejected.
            insertAdapter.insert(wallet);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void removeEntry(String credentialId, String walletId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateNameStatement.acquire();
        statement.bindString(1, walletId);
        statement.bindString(2, credentialId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateNameStatement.release(statement);
        }
    }

    @Override
    public Flow<List<WalletAddress>> observeWallets(){
        String _sql = "SELECT `evm_wallets`.`evm_wallets_id_credential` AS `evm_wallets_id_credential`, `evm_wallets`.`address` AS `address`, `evm_wallets`.`balance` AS `balance`, `evm_wallets`.`decimals` AS `decimals`, `evm_wallets`.`block_height` AS `block_height`, `evm_wallets`.`name` AS `name`, `evm_wallets`.`short_name` AS `short_name`, `evm_wallets`.`alias` AS `alias`, `evm_wallets`.`sorting` AS `sorting`, `evm_wallets`.`last_sync_time` AS `last_sync_time`, `evm_wallets`.`wallet_id` AS `wallet_id`, `evm_wallets`.`evm_wallets_asset_id` AS `evm_wallets_asset_id`, `evm_wallets`.`chain_id` AS `chain_id` FROM evm_wallets";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"evm_wallets"},
                new Callable<List<WalletAddress>>() {
            @Override
            public List<WalletAddress> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<WalletAddress> _result = new ArrayList<WalletAddress>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WalletAddress _item;
                        // Positions follow the SELECT list order; reordering or adding a column in
                        // the SQL without shifting these indices would read the wrong values.
                        final int _tmpEvm_wallets_id_credential = _cursor.getInt(0);
                        final String _tmpAddress_1 = _cursor.getString(1);
                        final String _tmpBalance_1 = _cursor.getString(2);
                        // balance and block_height are stored as text and turned back into
                        // BigInteger by the converter; observeByChain converts the same pair the
                        // same way.
                        final BigInteger _tmpBalance1 = BigIntegerConverter.toBigInteger(_tmpBalance_1);
                        final int _tmpDecimals = _cursor.getInt(3);
                        final String _tmpBlockHeight_1 = _cursor.getString(4);
                        final BigInteger _tmpBlockHeight1 = BigIntegerConverter.toBigInteger(_tmpBlockHeight_1);
                        final String _tmpName_1 = _cursor.getString(5);
                        final String _tmpShortName_1 = _cursor.getString(6);
                        final String _tmpAlias_1 = _cursor.getString(7);
                        final int _tmpSorting = _cursor.getInt(8);
                        final long _tmpLast_sync_time = _cursor.getLong(9);
                        final String _tmpWallet_id = _cursor.getString(10);
                        final String _tmpEvm_wallets_asset_id = _cursor.getString(11);
                        final long _tmpChain_id = _cursor.getLong(12);
                        _item = new WalletAddress(_tmpEvm_wallets_id_credential, _tmpAddress_1, _tmpBalance1, _tmpDecimals, _tmpBlockHeight1, _tmpName_1, _tmpShortName_1, _tmpAlias_1, _tmpSorting, _tmpLast_sync_time, _tmpWallet_id, _tmpEvm_wallets_asset_id, _tmpChain_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<WalletAddress>> observeByChain(int credentialId, long assetId) {
        String _sql = "SELECT * FROM evm_wallets WHERE chain_id = ? LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, assetId);
        _statement.bindLong(2, credentialId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"evm_wallets"}, new Callable<List<WalletAddress>>() {
            @Override
            public List<WalletAddress> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The column strings, not the variable names, decide what each index points
                    // to: _cursorIndexOfStatus holds sorting, _cursorIndexOfCreatedAt holds
                    // last_sync_time and _cursorIndexOfUpdatedAt holds chain_id.
                    final int _cursorIndexOfEvmWalletsIdCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_wallets_id_credential");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
                    final int _cursorIndexOfBlockHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "block_height");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
                    final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_id");
                    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "evm_wallets_asset_id");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
                    final List<WalletAddress> _result = new ArrayList<WalletAddress>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WalletAddress _item;
                        final int _tmpEvm_wallets_id_credential;
                        _tmpEvm_wallets_id_credential = _cursor.getInt(_cursorIndexOfEvmWalletsIdCredential);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final BigInteger _tmpBalance;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfBalance);
                        _tmpBalance = BigIntegerConverter.toBigInteger(_tmp);
                        final int _tmpDecimals;
                        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final BigInteger _tmpBlockHeight;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfBlockHeight);
                        _tmpBlockHeight = BigIntegerConverter.toBigInteger(_tmp_1);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        final String _tmpAlias;
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        final int _tmpSorting;
                        _tmpSorting = _cursor.getInt(_cursorIndexOfStatus);
                        final long _tmpLast_sync_time;
                        _tmpLast_sync_time = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpWallet_id;
                        _tmpWallet_id = _cursor.getString(_cursorIndexOfWalletId);
                        final String _tmpEvm_wallets_asset_id;
                        _tmpEvm_wallets_asset_id = _cursor.getString(_cursorIndexOfAssetId);
                        final long _tmpChain_id;
                        _tmpChain_id = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Thirteen positional constructor arguments, in the same order that
                        // observeWallets uses.
                        _item = new WalletAddress(_tmpEvm_wallets_id_credential,_tmpAddress,_tmpBalance,_tmpDecimals,_tmpBlockHeight,_tmpName,_tmpShortName,_tmpAlias,_tmpSorting,_tmpLast_sync_time,_tmpWallet_id,_tmpEvm_wallets_asset_id,_tmpChain_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled query only once the callable is collected, since the Flow
                // reuses it on every re-query.
                _statement.release();
            }
        });
    }

    @Override
    public Object updateIndex(int walletId, String credentialId, long amount, Continuation $completion) {
        // Runs UpdateDogeIndexCallable in a transaction through CoroutinesRoom.execute; the
        // callable takes credentialId before walletId, which is not the order of this method's
        // parameters.
        return CoroutinesRoom.execute(database, true, new UpdateDogeIndexCallable(this,credentialId,walletId,amount), $completion);
    }

    @Override
    public Object updateWalletAlias(int id, String credentialId, long chainId, Continuation $completion) {
        // Same transactional pattern; the arguments go to UpdateStatusCallable as credentialId,
        // id, chainId.
        return CoroutinesRoom.execute(database, true, new UpdateStatusCallable(this,credentialId,id,chainId), $completion);
    }

    @Override
    public void updateRow(WalletAddress mWalletEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // This goes through updateAdapter, not insertAdapter. The
            // effect is an update of an existing row keyed by the entity.
            updateAdapter.handle(mWalletEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object getByIdCredential(int walletId, long chainId, Continuation $completion) {
        // Suspending transactional call; walletId and chainId are passed unchanged to
        // DeleteByIdCallable.
        return CoroutinesRoom.execute(database, true, new DeleteByIdCallable(this,walletId,chainId), $completion);
    }

    // Runs the base implementation inside a transaction.
    @Override
    public void insertWallet(WalletAddress mWalletEntity) {
        database.beginTransaction();
        try {
            super.insertWallet(mWalletEntity);
            // An exception from the base method skips this line, so endTransaction rolls back
            // everything it wrote.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateWalletBalance(final int assetId, final long addressId, final long walletId, Continuation $completion) {
        // UpdateWalletIndexCallable receives addressId, assetId and walletId in that order, not in
        // this method's parameter order, and runs in a transaction.
        return CoroutinesRoom.execute(database, true, new UpdateWalletIndexCallable(this,addressId,assetId,walletId), $completion);
    }

    // Runs the base implementation inside a transaction.
    @Override
    public void updateWallet(WalletAddress mWalletEntity) {
        database.beginTransaction();
        try {
            // As in insertWallet, a throw from the base method skips the commit mark and the
            // transaction is rolled back.
            super.updateWallet(mWalletEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable observeAll() {
        final String _sql = "SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable re-emits whenever the wallets table changes; IdNameListQuery maps the three
        // aliased columns.
        return RxRoom.createFlowable(database, false, new String[]{"wallets"},new IdNameListQuery(this, _statement));
    }

    @Override
    public Flowable observeSummaries() {
        // Emits the asset_id of every wallets row; duplicates are kept because the query has no
        // DISTINCT.
        final String _sql = "SELECT asset_id FROM wallets";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(database, false, new String[]{"wallets"},new StringListQuery(this, _statement));
    }

    @Override
    public Completable observeByIds(List assetIds) {
        // Completable.fromCallable defers the work, so DeleteWalletsByAssetIds runs only when the
        // Completable is subscribed, and again on each subscription.
        return Completable.fromCallable(new DeleteWalletsByAssetIds(this, assetIds));
    }

    @Override
    public Object findByKey(String key, Continuation $completion) {
        // The key goes to DeleteWalletCallable, which CoroutinesRoom.execute runs inside a
        // transaction while the caller suspends.
        return CoroutinesRoom.execute(database, true, new DeleteWalletCallable(this, key), $completion);
    }
}
