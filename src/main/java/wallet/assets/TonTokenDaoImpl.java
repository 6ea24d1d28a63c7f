/*
 * Room-backed implementation of TonTokenDao over the wallets and ton_tokens tables. Reads are
 * exposed as RxJava Flowables or a coroutine Flow that rerun their query whenever a listed table
 * changes. Writes bind a shared statement built once in the constructor, directly or through a
 * small callable, and run inside a transaction. insert nests insertRows and updateTokens inside
 * its own transaction, so wallet rows and token updates commit or roll back together. observeByIds
 * and findByKey perform deletes, and removeEntry performs an update.
 */
package wallet.assets;

import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.TransactionDeleteQuery;

import kotlin.Unit;

import converters.BigIntegerConverter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import androidx.room.util.DBUtil;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import kotlin.coroutines.Continuation;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import market.MarketInsertAdapter;
import androidx.room.CoroutinesRoom;

public final class TonTokenDaoImpl extends TonTokenDao {
    public static final int VERSION = 0;

    /**
     * Every statement and query here compiles against this database, and every transaction is
     * opened on it, so the transactions opened by insert and the methods it calls nest into one.
     */
    public final AppDatabase_Impl database;

    /**
     * Variant 0 inserts or replaces a wallets row; insertRow acquires it.
     */
    public final WalletInsertStatements insertWalletStatement;

    /**
     * Read directly by DeleteByCredentialCallable, which binds a contract address at index 1.
     */
    public final TransactionDeleteQuery deleteCredentialWalletsStatement;

    /**
     * Variant 0 sets last_sync_time; read by UpdateLastSyncTimeCallable.
     */
    public final TokenSyncStatements updateLastSyncStatement;

    /**
     * Variant 0 sets balance by id_credential and contract_address; used by updateBalance.
     */
    public final TokenBalanceStatements updateBalanceStatement;

    /**
     * Variant 0 rewrites asset_id for a wallet_id; used by removeEntry.
     */
    public final WalletUpdateStatements updateAssetIdStatement;

    /**
     * Receives the whole token list in updateTokens.
     */
    public final MarketInsertAdapter updateAdapter;

    /**
     * Read by TonTokenUpdateAdapter.bind through its dao field to bind the balance column.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();

    /**
     * Each shared statement is built once per DAO; Room compiles it on first acquire and reuses it
     * while no other caller holds it.
     */
    public TonTokenDaoImpl(final AppDatabase_Impl database) {
        this.database = database;
        this.updateAdapter = new MarketInsertAdapter(this, database, 1);
        new TonTokenUpdateAdapter(this, database);
        this.insertWalletStatement = new WalletInsertStatements(database, 0);
        this.deleteCredentialWalletsStatement = new TransactionDeleteQuery(database, 2);
        this.updateAssetIdStatement = new WalletUpdateStatements(database, 0);
        this.updateLastSyncStatement = new TokenSyncStatements(database, 0);
        new TokenSortingStatements(database, 0);
        this.updateBalanceStatement = new TokenBalanceStatements(database, 0);
    }

    /**
     * Emits the whole wallets table as AssetWalletKey rows on subscription and again after each
     * change to wallets; the false flag runs the read outside a transaction.
     */
    @Override
    public final Flowable observeAll() {
        final String _sql = "SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets";
        // No bind arguments; WalletCredentialsQuery.finalize releases this pooled query rather
        // than the method, because the Flowable reruns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(database, false, new String[]{"wallets"}, new WalletCredentialsQuery(this, _statement));
    }

    /**
     * Same pattern as observeAll but yields only the asset_id strings, through
     * WalletAssetIdsQuery.
     */
    @Override
    public final Flowable observeSummaries() {
        final String _sql = "SELECT asset_id FROM wallets";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(database, false, new String[]{"wallets"}, new WalletAssetIdsQuery(this, _statement));
    }

    @Override
    public final void insertRow(final int credentialId, final String walletId, final String assetId) {
        // Room check that throws IllegalStateException when this blocking call runs on a coroutine
        // context inherited from a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _stmt = insertWalletStatement;
        final SupportSQLiteStatement _reusedValue = _stmt.acquire();
        int _argIndex = 1;
        // Index order follows the SQL column list (wallet_id, credential_id, asset_id), not the
        // parameter order: insertRow(7, "w1", "a1") binds "w1", 7, "a1".
        _reusedValue.bindString(_argIndex, walletId);
        _argIndex = 2;
        _reusedValue.bindLong(_argIndex, credentialId);
        _argIndex = 3;
        _reusedValue.bindString(_argIndex, assetId);
        try {
            database.beginTransaction();
            try {
                // OR REPLACE means a row clashing on a uniqueness constraint is deleted and this
                // one inserted instead of the call failing.
                _reusedValue.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released even when the insert throws, so the shared statement can be acquired again.
            _stmt.release(_reusedValue);
        }
    }

    @Override
    public final void insertRows(final ArrayList rows) {
        // One transaction around BaseDao's insertRows so the rows commit together or, if it
        // throws, none do; called from insert it nests in that outer transaction.
        database.beginTransaction();
        try {
            super.insertRows(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void removeEntry(final String walletId, final String assetId) {
        // Re-points the wallets row of this wallet at the given asset id.
        database.assertNotSuspendingTransaction();
        // Argument 1 is the new asset_id for SET and 2 the wallet_id for WHERE; with OR REPLACE a
        // clashing row is removed rather than the update failing.
        app.db.SharedStatements.executeUpdateDelete(database, updateAssetIdStatement, statement -> {
            statement.bindString(1, assetId);
            statement.bindString(2, walletId);
        });
    }

    /**
     * Deletes wallets rows whose asset_id is in assetIds; nothing runs until subscription, and
     * each subscription runs the delete again.
     */
    @Override
    public final Completable observeByIds(final List assetIds) {
        return Completable.fromCallable(new DeleteWalletsByAssetIdsCallable(this, assetIds));
    }

    /**
     * Suspends while DeleteByCredentialCallable runs; the true flag makes Room run it inside a
     * transaction, which the callable's own begin and end calls nest into.
     */
    @Override
    public final Object findByKey(final String contractAddress,
            Continuation $completion) {
        final DeleteByCredentialCallable action = new DeleteByCredentialCallable(this, contractAddress);
        return CoroutinesRoom.execute(database, true, action, $completion);
    }

    /**
     * Blocking; hands the whole list to updateAdapter.insert inside one transaction, so a throw
     * part-way rolls back every row already written.
     */
    @Override
    public final void updateTokens(final ArrayList tokens) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.insert(tokens);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The outer transaction joins insertRows and updateTokens, each opening a nested transaction,
     * into one unit: if either throws, endTransaction here rolls back both, including wallet rows
     * already written.
     */
    @Override
    public final void insert(final ArrayList tokens) {
        database.beginTransaction();
        try {
            super.insert(tokens);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Streams TON token rows joined with their asset, parent wallet, rate and appearance data,
     * re-querying whenever any of the five watched tables changes; a null contractAddress returns
     * every TON token, otherwise only rows for that contract.
     */
    @Override
    public final Flow<List<TokenAssetDetails>> observeTokens(final String contractAddress) {
        // Inner joins drop a token lacking its token asset, ton_wallets row or wallet asset, while
        // the left joins keep tokens without a rate or appearance row and leave those columns
        // null. The same argument fills both placeholders of the final filter.
        final String _sql = "select ton_tokens.contract_address, ton_tokens.balance, ton_tokens.decimals, ton_tokens.name, ton_tokens.short_name, ton_tokens.sorting, ton_tokens.last_sync_time, ton_tokens.token_contract_code, token_assets.dark_logo, token_assets.light_logo, token_assets.id as token_asset_id, coin_usd_rates.change_24h, coin_usd_rates.price, wallet_assets.id as wallet_asset_id, wallet_assets.dark_logo as parent_dark_logo, wallet_assets.light_logo as parent_light_logo, ton_wallets.wallet_id as parent_wallet_id, asset_appearance.dark_angle, asset_appearance.dark_background, asset_appearance.dark_foreground, asset_appearance.light_angle, asset_appearance.light_background, asset_appearance.light_foreground from ton_tokens inner join assets as token_assets    on token_assets.id = ton_tokens.token_asset_id inner join ton_wallets    on ton_wallets.wallet_id = ton_tokens.parent_wallet_id inner join assets as wallet_assets    on wallet_assets.id = ton_wallets.ton_wallets_asset_id left join coin_usd_rates    on coin_usd_rates.asset_id = ton_tokens.token_asset_id left join asset_appearance    on wallet_assets.id = asset_appearance_parent_asset_id where token_assets.family = 'ton' and token_assets.category = 'token' and (? is null or ton_tokens.contract_address = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // bindString rejects null, so a null address is bound as SQL NULL, making "? is null" true
        // and the filter a no-op; with "X" the clause reduces to contract_address = 'X'.
        if (contractAddress == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contractAddress);
        }
        _argIndex = 2;
        if (contractAddress == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contractAddress);
        }
        // Any change to a listed table reruns call(); assets covers both of its joined aliases.
        return CoroutinesRoom.createFlow(database, false, new String[]{"ton_tokens", "assets", "ton_wallets", "coin_usd_rates", "asset_appearance"}, new Callable<List<TokenAssetDetails>>() {
            @Override
            public List<TokenAssetDetails> call() throws Exception {
                final AppDatabase_Impl _db = TonTokenDaoImpl.this.database;
                final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
                try {
                    // Sized to the row count; no matches yields an empty list, not null.
                    final ArrayList<TokenAssetDetails> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpContractAddress;
                        // Columns are read by position in select order, so any change to the
                        // select list must shift these indices.
                        _tmpContractAddress = _cursor.getString(0);
                        final BigInteger _tmpBalance;
                        final String _tmp;
                        _tmp = _cursor.getString(1);
                        // Balance is read as text without a null check and converted to
                        // BigInteger.
                        _tmpBalance = BigIntegerConverter.f(_tmp);
                        final int _tmpDecimals;
                        _tmpDecimals = _cursor.getInt(2);
                        final String _tmpName;
                        _tmpName = _cursor.getString(3);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(4);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(5);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(6);
                        final String _tmpTokenContractCode;
                        _tmpTokenContractCode = _cursor.getString(7);
                        final String _tmpDarkLogo;
                        // Logo, rate, parent-logo and appearance columns (8, 9, 11, 12, 14, 15,
                        // 17–22) are checked with isNull first so a missing value stays null.
                        if (_cursor.isNull(8)) {
                            _tmpDarkLogo = null;
                        } else {
                            _tmpDarkLogo = _cursor.getString(8);
                        }
                        final String _tmpLightLogo;
                        if (_cursor.isNull(9)) {
                            _tmpLightLogo = null;
                        } else {
                            _tmpLightLogo = _cursor.getString(9);
                        }
                        final String _tmpTokenAssetId;
                        _tmpTokenAssetId = _cursor.getString(10);
                        final BigDecimal _tmpPriceChange24h;
                        final String _tmp_1;
                        if (_cursor.isNull(11)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(11);
                        }
                        // When no coin_usd_rates row matched, both this value and the price reach
                        // BigIntegerConverter.e as null.
                        _tmpPriceChange24h = BigIntegerConverter.e(_tmp_1);
                        final java.math.BigDecimal _tmpPrice;
                        final String _tmp_2;
                        if (_cursor.isNull(12)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(12);
                        }
                        _tmpPrice = BigIntegerConverter.e(_tmp_2);
                        final String _tmpWalletAssetId;
                        _tmpWalletAssetId = _cursor.getString(13);
                        final String _tmpParentDarkLogo;
                        if (_cursor.isNull(14)) {
                            _tmpParentDarkLogo = null;
                        } else {
                            _tmpParentDarkLogo = _cursor.getString(14);
                        }
                        final String _tmpParentLightLogo;
                        if (_cursor.isNull(15)) {
                            _tmpParentLightLogo = null;
                        } else {
                            _tmpParentLightLogo = _cursor.getString(15);
                        }
                        final String _tmpParentWalletId;
                        _tmpParentWalletId = _cursor.getString(16);
                        final Integer _tmpDarkAngle;
                        if (_cursor.isNull(17)) {
                            _tmpDarkAngle = null;
                        } else {
                            // Boxed Integer so an absent appearance row keeps the field null.
                            _tmpDarkAngle = _cursor.getInt(17);
                        }
                        final Integer _tmpDarkBackground;
                        if (_cursor.isNull(18)) {
                            _tmpDarkBackground = null;
                        } else {
                            _tmpDarkBackground = _cursor.getInt(18);
                        }
                        final java.util.List _tmpDarkForeground;
                        final String _tmp_3;
                        if (_cursor.isNull(19)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(19);
                        }
                        _tmpDarkForeground = BigIntegerConverter.h(_tmp_3);
                        final Integer _tmpLightAngle;
                        if (_cursor.isNull(20)) {
                            _tmpLightAngle = null;
                        } else {
                            _tmpLightAngle = _cursor.getInt(20);
                        }
                        final Integer _tmpLightBackground;
                        if (_cursor.isNull(21)) {
                            _tmpLightBackground = null;
                        } else {
                            _tmpLightBackground = _cursor.getInt(21);
                        }
                        final java.util.List _tmpLightForeground;
                        final String _tmp_4;
                        if (_cursor.isNull(22)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(22);
                        }
                        _tmpLightForeground = BigIntegerConverter.h(_tmp_4);
                        TokenAssetDetails _item;
                        // Arguments follow the constructor's order, not the select order: the
                        // parent light logo precedes the parent dark logo, and the token contract
                        // code comes after the parent wallet id.
                        _item = new TokenAssetDetails(_tmpContractAddress,_tmpBalance,_tmpDecimals,_tmpName,_tmpShortName,_tmpSortOrder,_tmpTimestamp,_tmpDarkLogo,_tmpLightLogo,_tmpTokenAssetId,_tmpPriceChange24h,_tmpWalletAssetId,_tmpParentLightLogo,_tmpParentDarkLogo,_tmpParentWalletId,_tmpTokenContractCode,_tmpDarkAngle,_tmpDarkBackground,_tmpDarkForeground,_tmpLightAngle,_tmpLightBackground,_tmpLightForeground);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query stays acquired for the next
                    // rerun.
                    _cursor.close();
                }
            }

            // Releases the pooled query once this callable is garbage collected, since the flow
            // may call call() any number of times and there is no single last run to release
            // after.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspends while the update runs in a Room transaction; balance is bound as text at 1,
     * idCredential at 2 and contractAddress at 3, matching SET balance then the two WHERE keys. A
     * key pair that matches no row changes nothing and raises no error.
     */
    @Override
    public final Object updateBalance(final int idCredential, final String contractAddress,
            final String balance, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _stmt = updateBalanceStatement;
                final SupportSQLiteStatement _reusedValue = _stmt.acquire();
                int _argIndex = 1;
                _reusedValue.bindString(_argIndex, balance);
                _argIndex = 2;
                _reusedValue.bindLong(_argIndex, idCredential);
                _argIndex = 3;
                _reusedValue.bindString(_argIndex, contractAddress);
                try {
                    // Nests inside the transaction CoroutinesRoom.execute opened for the true
                    // flag.
                    database.beginTransaction();
                    try {
                        _reusedValue.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    _stmt.release(_reusedValue);
                }
                return Unit.INSTANCE;
            }
        }, $completion);
    }

    /**
     * Suspends while UpdateLastSyncTimeCallable stamps ts inside a Room transaction.
     */
    @Override
    public final Object updateLastSyncTime(final int idCredential, final long ts,
            final String contract, Continuation<? super Unit> $completion) {
        // The callable takes (dao, ts, idCredential, contract), an order unlike this method's
        // parameters, so keep ts and idCredential in these slots when editing.
        final UpdateLastSyncTimeCallable action = new UpdateLastSyncTimeCallable(this, ts, idCredential, contract);
        return CoroutinesRoom.execute(database, true, action, $completion);
    }
}
