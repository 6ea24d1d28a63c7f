/*
 * Room DAO for wallet data. Its queries read the wallets and ton_wallets tables. Blocking writes
 * each run one shared statement or adapter in their own transaction. insertWallet and updateWallet
 * wrap the base class's two-step sequences so both steps commit together. Suspending writes pass a
 * callable to CoroutinesRoom.execute. Reads return Rx Flowables or coroutine Flows that rerun when
 * their tables change, or a one-shot suspending query. Each shared statement is acquired, bound,
 * run and released in that order.
 */
package app.wallet.model4;

import androidx.room.rxjava3.RxRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.WalletBalanceQuery;
import app.database.dao.WalletDeleteStatement2;
import app.database.dao.WalletInsertStatement2;
import app.database.dao.WalletUpdateStatement2;

import app.wallet.dao.CardanoNftDeleteQuery;
import app.wallet.dao.CardanoNftWalletQuery;


import converters.BigIntegerConverter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.CoroutinesRoom;


import androidx.room.util.DBUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Completable;

import kotlin.Unit;

public final class WalletDaoImpl extends WalletDao {
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final TonWalletInsertAdapter walletInsertAdapter;
    public final TonWalletUpdateAdapter updateAdapter;
    /**
     * Callers in this code: insertStatement by insertRow, deleteStatement by DeleteByIdCallable,
     * updateAssetStatement by removeEntry, updateBalanceStatement by updateBalance,
     * updateLastSyncStatement by UpdateLongIntCallable, updateSortingStatement by updateSorting.
     */
    public final CardanoNftWalletQuery insertStatement;
    public final CardanoNftDeleteQuery deleteStatement;
    public final WalletInsertStatement2 updateAssetStatement;
    public final WalletDeleteStatement2 updateBalanceStatement;
    public final WalletUpdateStatement2 updateLastSyncStatement;
    public final WalletBalanceQuery updateSortingStatement;

    @Override
    public final Flowable observeAll() {
        // A parameterless query, re-emitted through the Flowable whenever wallets changes;
        // QueryWalletsCallable maps its three columns by position.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);

        String[] tables = new String[] {"wallets"};
        Callable callable = new QueryWalletsCallable(this, query);
        return RxRoom.createFlowable(this.database, false, tables, callable);
    }

    @Override
    public final void removeEntry(String walletId, String assetId) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = updateAssetStatement.acquire();
        // assetId fills parameter 1 and walletId parameter 2, the reverse of the argument order.
        // WalletDao.updateWallet passes the asset's label as walletId.
        stmt.bindString(1, assetId);
        stmt.bindString(2, walletId);
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            updateAssetStatement.release(stmt);
        }
    }

    @Override
    public final void insertRow(int credentialId, String walletId, String assetId) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = insertStatement.acquire();
        // Parameters are walletId, credentialId, assetId in that order. Coming from
        // WalletDao.insertWallet, these are the asset's label, position and asset id.
        stmt.bindString(1, walletId);
        stmt.bindLong(2, (long)credentialId);
        stmt.bindString(3, assetId);
        try {
            db.beginTransaction();
            try {
                stmt.executeInsert();
                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }
        } finally {
            insertStatement.release(stmt);
        }

    }

    @Override
    public final Flowable observeSummaries() {
        // Emits the asset_id of every wallets row, rerun on each change to that table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);

        String[] tables = new String[] {"wallets"};
        Callable callable = new QueryAssetIdsCallable(this, query);
        return RxRoom.createFlowable(database, false, tables,  callable);
    }

    @Override
    public final Completable observeByIds(List assetIds) {
        Callable callable = new DeleteWalletsByAssetIds(this, assetIds);
        return Completable.fromCallable(callable);
    }


    @Override
    public final Object findByKey(String deleteWalletId, Continuation continuation) {
        // Runs DeleteByIdCallable on Room's coroutine executor with inTransaction true, so the
        // caller suspends until the delete for that wallet id commits or throws.
        Callable callable = new DeleteByIdCallable(this, deleteWalletId);
        return CoroutinesRoom.execute(this.database, true,  callable,  continuation);
    }

    public WalletDaoImpl(AppDatabase_Impl database) {
        // The adapters receive this DAO as owner, and every statement shares this database, so
        // their transactions nest inside the ones opened here.
        this.database = database;

        this.walletInsertAdapter = new TonWalletInsertAdapter(this, this.database);
        this.updateAdapter = new TonWalletUpdateAdapter(this, this.database);
        this.insertStatement = new CardanoNftWalletQuery(this.database, 1);
        this.deleteStatement = new CardanoNftDeleteQuery(this.database, 1);
        this.updateAssetStatement = new WalletInsertStatement2(this.database, 2);
        this.updateBalanceStatement = new WalletDeleteStatement2(this.database, 2);
        this.updateLastSyncStatement = new WalletUpdateStatement2(this.database, 3);
        this.updateSortingStatement = new WalletBalanceQuery(this.database, 3);
    }

    @Override
    public final void insertWalletRecord(AssetBalance wallet) {
        RoomDatabase db = this.database;
        // Throws if a suspending Room transaction is in progress, because this call blocks.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.walletInsertAdapter.insert(wallet);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public final void insertWallet(AssetBalance wallet) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.insertWallet(wallet);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public final Flow<List<TokenBalance>> observeWallets(int limit) {
        // Left joins keep a ton_wallets row even when it has no asset or rate row. The fiat join
        // has no key, so each wallet row pairs with every selected fiat currency, or with nulls if
        // none is selected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select block_height, balance, sorting, ton_wallets_asset_id, last_sync_time, wallet_id, asset_name, shortname, light_logo, dark_logo, asset_decimals, asset_is_cashback, family, category, change_24h, price, fiat_currencies.fiat_short_name, fiat_symbol, fiat_to_usd_rate from ton_wallets left join assets on assets.id = ton_wallets_asset_id left join coin_usd_rates on coin_usd_rates.asset_id = ton_wallets_asset_id left join fiat_currencies on fiat_is_selected = 1 limit ?", 1);
        // the limit argument is bound to the placeholder
        query.bindLong(1, (long)limit);

        // A change to any of these four tables reruns the query for the Flow.
        String[] tables = new String[] {"ton_wallets", "assets", "coin_usd_rates", "fiat_currencies"};

        Callable callable = new Callable<List<? extends TokenBalance>>() {
            @Override
            public final List<TokenBalance> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    ArrayList res = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        // Columns are read by position, so they must follow the select list: 0
                        // block_height, 1 balance, 2 sorting, 3 ton_wallets_asset_id into network,
                        // 4 last_sync_time, 5 wallet_id into deviceId, 6 asset_name into totalize,
                        // 7 shortname into priceCurrencyId.
                        String columnValue = _cursor.getString(0);
                        BigInteger blockHeight = BigIntegerConverter.toBigInteger(columnValue);

                        columnValue = _cursor.getString(1);
                        BigInteger balance = BigIntegerConverter.toBigInteger(columnValue);

                        int sorting = _cursor.getInt(2);

                        String network = _cursor.getString(3);

                        long lastSyncTime = _cursor.getLong(4);

                        String deviceId = _cursor.getString(5);

                        String totalize = _cursor.getString(6);

                        String priceCurrencyId = _cursor.getString(7);

                        String formatContractType;
                        // Columns 8 and 9 (light_logo, dark_logo) come from the left-joined assets
                        // table, so they are null-checked before reading. They feed
                        // formatContractType and tokenType.
                        if(!_cursor.isNull(8)) {
                            formatContractType = _cursor.getString(8);
                        } else {
                            formatContractType = null;
                        }

                        String tokenType;
                        if(!_cursor.isNull(9)) {
                            tokenType = _cursor.getString(9);
                        } else {
                            tokenType = null;
                        }

                        int tokenDecimals = _cursor.getInt(10);
                        // column 11 is read but not passed on
                        _cursor.getInt(11);

                        // family feeds coinNameRu and category feeds coinNameEn.
                        String coinNameRu = _cursor.getString(12);

                        String coinNameEn = _cursor.getString(13);

                        // change_24h, price and fiat_to_usd_rate reach toBigDecimal as strings, or
                        // as null when the column is null.
                        columnValue = _cursor.isNull(14) ? null : _cursor.getString(14);
                        BigDecimal change24h = BigIntegerConverter.toBigDecimal(columnValue);

                        columnValue = _cursor.isNull(15)? null : _cursor.getString(15);
                        BigDecimal price = BigIntegerConverter.toBigDecimal(columnValue);

                        String fiatName;
                        // fiat_short_name and fiat_symbol stay null when no fiat currency is
                        // selected.
                        if(!_cursor.isNull(16)) {
                            fiatName = _cursor.getString(16);
                        } else {
                            fiatName = null;
                        }

                        String fiatSymbol;
                        if(!_cursor.isNull(17)) {
                            fiatSymbol = _cursor.getString(17);
                        } else {
                            fiatSymbol = null;
                        }

                        columnValue = _cursor.isNull(18)? null : _cursor.getString(18);
                        BigDecimal fiatToUsdRate = BigIntegerConverter.toBigDecimal(columnValue);
                        TokenBalance tokenBalance = new TokenBalance(blockHeight, balance, sorting, network, lastSyncTime, deviceId, totalize, priceCurrencyId, formatContractType, tokenType, tokenDecimals, coinNameRu, coinNameEn, change24h, price, fiatName, fiatSymbol, fiatToUsdRate);
                        res.add(tokenBalance);
                    }

                    return res;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }


    @Override
    public final Object getAllWallets(Continuation continuation) {
        // Same select as observeWallets, but run once rather than observed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select block_height, balance, sorting, ton_wallets_asset_id, last_sync_time, wallet_id, asset_name, shortname, light_logo, dark_logo, asset_decimals, asset_is_cashback, family, category, change_24h, price, fiat_currencies.fiat_short_name, fiat_symbol, fiat_to_usd_rate from ton_wallets left join assets on assets.id = ton_wallets_asset_id left join coin_usd_rates on coin_usd_rates.asset_id = ton_wallets_asset_id left join fiat_currencies on fiat_is_selected = 1 limit ?", 1);
        // The limit is bound to 1, so one row at most.
        query.bindLong(1, 1);
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // WalletListLoader receives the bound query and does the row mapping.
        Callable callable = new WalletListLoader(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object updateBalance(BigInteger updateBalance,int walletId, Continuation<? super Unit> continuation) {

        Callable callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement stmt = WalletDaoImpl.this.updateBalanceStatement;
                RoomDatabase db = WalletDaoImpl.this.database;
                SupportSQLiteStatement tmp = stmt.acquire();
                // The balance goes into parameter 1 as text from toDbString, and walletId into
                // parameter 2.
                tmp.bindString(1, BigIntegerConverter.toDbString(updateBalance));

                tmp.bindLong(2, (long)walletId);

                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        tmp.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    }finally {
                        db.endTransaction();
                    }
                } finally {
                    stmt.release(tmp);
                }
                return result;
            }
        };

        // true routes the work to Room's transaction executor; the caller suspends until the
        // update commits or throws.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateSorting(int sorting, int walletId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement stmt = WalletDaoImpl.this.updateSortingStatement;
                RoomDatabase db = WalletDaoImpl.this.database ;
                SupportSQLiteStatement tmp = stmt.acquire();
                // sorting fills parameter 1 and walletId parameter 2.
                tmp.bindLong(1, (long)sorting);
                tmp.bindLong(2, (long)walletId);

                try {
                    db.beginTransaction();
                    try {
                        tmp.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        // Returning from inside the try still runs both finally blocks, so the
                        // transaction ends before the statement is released.
                        return Unit.INSTANCE;

                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    stmt.release(tmp);
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }


    @Override
    public final Object updateLastSync(int sorting, long lastSync, Continuation continuation) {
        // The arguments are reordered for UpdateLongIntCallable, which binds lastSync first and
        // sorting second.
        Callable callable = new UpdateLongIntCallable(this, lastSync, sorting);
        return CoroutinesRoom.execute( database, true, callable, continuation);
    }

    @Override
    public final void updateWalletRecord( AssetBalance wallet) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handle(wallet);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public final void updateWallet(AssetBalance wallet) {
        RoomDatabase db = database;
        db.beginTransaction();
        try {
            super.updateWallet(wallet);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


}
