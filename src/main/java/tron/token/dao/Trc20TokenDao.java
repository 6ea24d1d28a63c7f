/*
 * Implements the token and wallet repository on top of Room. Reads come back as RxJava Flowables
 * or Kotlin Flows that rerun their query when the listed tables change. Writes either run on the
 * caller's thread inside a transaction or are handed to CoroutinesRoom.execute as Callables. The
 * constructor creates each adapter and shared statement once; methods acquire a statement, bind
 * it, execute it and release it in finally so it can be reused. Helper Callables in this package
 * read this object's database, converters and statements directly.
 */
package tron.token.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import app.database.dao.EvmSyncTimeStatement;
import app.database.dao.EvmWalletBalanceStatement;
import app.database.dao.WalletUpdateStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.coroutines.Continuation;
import converters.BigIntegerConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class Trc20TokenDao extends WalletRepository {

    /**
     * Every query, statement and transaction in this class runs against this one database.
     */
    public final AppDatabase_Impl database;
    public final Trc20TokenInsertAdapter insertAdapter;
    public final Trc20TokenUpdateAdapter updateAdapter;
    public final EvmWalletBalanceStatement insertStatement;
    public final EvmSyncTimeStatement deleteStatement;
    public final WalletUpdateStatement updateStatement;
    public final SortingStatement sortingStatement;
    /**
     * Converts balances between BigInteger and the strings stored in trc20_tokens. The insert and
     * update adapters also read it.
     */
    public final BigIntegerConverter converters;
    public final ClearBalanceStatement clearBalanceStatement;
    public final SyncTimeStatement syncTimeStatement;

    public Trc20TokenDao(AppDatabase_Impl database) {

        this.converters = new BigIntegerConverter();
        this.database = database;
        this.insertAdapter = new Trc20TokenInsertAdapter(this, database);
        this.updateAdapter = new Trc20TokenUpdateAdapter(this, database);
        this.insertStatement = new EvmWalletBalanceStatement(database, 1);
        this.deleteStatement = new EvmSyncTimeStatement(database, 1);
        this.updateStatement = new WalletUpdateStatement(database, 1);
        // For these three classes, kind 0 selects the trc20_tokens SQL: the balance reset, the
        // sync-time update and the sorting update.
        this.clearBalanceStatement = new ClearBalanceStatement(database, 0);
        this.syncTimeStatement = new SyncTimeStatement(database, 0);
        this.sortingStatement = new SortingStatement(database, 0);
    }

    @Override
    public final Flowable observeAll() {
        // The Flowable emits the AssetWalletKey list and emits again whenever Room reports a
        // change to wallets. The query lives as long as the callable that holds it.
        RoomSQLiteQuery roomSQLiteQueryD = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        String[] strArr = {"wallets"};
        WalletListCallable walletListCallable = new WalletListCallable(this, roomSQLiteQueryD);
        return RxRoom.createFlowable(this.database, false, strArr, walletListCallable);
    }

    @Override
    public final void insertRows(ArrayList arrayList) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.beginTransaction();
        try {
            // Committing only after super.insertRows returns means a failure in any of its writes
            // rolls all of them back, since endTransaction without setTransactionSuccessful
            // discards the work.
            super.insertRows(arrayList);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void replaceWallets(List<WalletAsset> list) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.beginTransaction();
        try {
            // This uses the same pattern as insertRows, so the superclass replacement commits or
            // rolls back as one unit.
            super.replaceWallets(list);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void addWallet(final WalletAsset wallet) {
        final AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.beginTransaction();
        try {
            // The superclass work is wrapped in one transaction, so a partial failure leaves
            // nothing written.
            super.addWallet(wallet);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void insertWallet(WalletAsset wallet) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Room rejects this blocking write if it would run inside a coroutine-based transaction.
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            // This updates the trc20_tokens row whose contract_address matches the wallet's. If no
            // row matches, nothing is written and no error is raised.
            this.updateAdapter.handle(wallet);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final Flow<List<TokenInfo>> observeUtxos(final String address) {
        // The address is bound at both 1 and 2 to drive the filter "? is NULL or contract_address
        // = ?". A null address returns every trx token row; a non-null one keeps only rows with
        // that contract.
        final RoomSQLiteQuery roomSQLiteQueryD = RoomSQLiteQuery.acquire("SELECT trc20_tokens.contract_address, trc20_tokens.balance, trc20_tokens.alias, trc20_tokens.sorting, trc20_tokens.last_sync_time, token_assets.dark_logo, token_assets.light_logo, token_assets.asset_name, token_assets.shortname, token_assets.asset_decimals, token_assets.asset_is_cashback, token_assets.family, token_assets.category, token_assets.id as token_asset_id, coin_usd_rates.change_24h, coin_usd_rates.price, wallet_assets.id as wallet_asset_id, wallet_assets.dark_logo as parent_dark_logo, wallet_assets.light_logo as parent_light_logo, tron_wallets.wallet_id as parent_wallet_id, fiat_currencies.fiat_short_name, fiat_symbol, fiat_to_usd_rate, asset_appearance.dark_angle, asset_appearance.dark_background, asset_appearance.dark_foreground, asset_appearance.light_angle, asset_appearance.light_background, asset_appearance.light_foreground from trc20_tokens inner join assets   as token_assets    on token_assets.id = trc20_tokens.asset_id inner join tron_wallets    on tron_wallets.wallet_id = trc20_tokens.wallet_id inner join assets    as wallet_assets    on wallet_assets.id = tron_wallets.tron_wallets_asset_id left join coin_usd_rates    on coin_usd_rates.asset_id = trc20_tokens.asset_id left join fiat_currencies    on fiat_is_selected = 1 left join asset_appearance    on wallet_assets.id = asset_appearance_parent_asset_id where   token_assets.family = 'trx'    and token_assets.category = 'token'    and (? is NULL or contract_address = ?)", 2);
        if (address == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindString(1, address);
        }
        if (address == null) {
            roomSQLiteQueryD.bindNull(2);
        } else {
            roomSQLiteQueryD.bindString(2, address);
        }
        // The Flow reruns the query when any of these tables changes. token_assets and
        // wallet_assets are aliases of assets, so that one name covers both joins.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"trc20_tokens", "assets", "tron_wallets", "coin_usd_rates", "fiat_currencies", "asset_appearance"}, new Callable() {
            @Override
            public final void finalize() {
                // The query is released only on garbage collection, because the Flow may call
                // call() many times.
                roomSQLiteQueryD.release();
            }

            @Override
            public final Object call() throws Exception {
                Cursor cursorA = DBUtil.query(Trc20TokenDao.this.database, roomSQLiteQueryD, false, null);
                try {
                    // Column indices follow the SELECT list, so adding or moving a selected column
                    // means shifting every later index.
                    ArrayList arrayList = new ArrayList(cursorA.getCount());
                    while (cursorA.moveToNext()) {
                        String string = cursorA.getString(0);
                        String string2 = cursorA.getString(1);
                        Trc20TokenDao.this.converters.getClass();
                        BigInteger bigIntegerF = BigIntegerConverter.stringToBigInteger(string2);
                        String string3 = cursorA.getString(2);
                        int i3 = cursorA.getInt(3);
                        long j3 = cursorA.getLong(4);
                        // Columns that may be NULL are checked with isNull first so they become
                        // Java null. Columns read without a check are taken as-is.
                        String string4 = cursorA.isNull(5) ? null : cursorA.getString(5);
                        String string5 = cursorA.isNull(6) ? null : cursorA.getString(6);
                        String string6 = cursorA.getString(7);
                        String string7 = cursorA.getString(8);
                        int i4 = cursorA.getInt(9);
                        cursorA.getInt(10);
                        String string8 = cursorA.getString(11);
                        String string9 = cursorA.getString(12);
                        String string10 = cursorA.getString(13);
                        String string11 = cursorA.isNull(14) ? null : cursorA.getString(14);
                        // Rates are stored as text and parsed into BigDecimal. When there is no
                        // matching rate row, the converter receives null.
                        BigDecimal bigDecimalE = BigIntegerConverter.stringToBigDecimal(string11);
                        String string12 = cursorA.isNull(15) ? null : cursorA.getString(15);
                        BigDecimal bigDecimalE2 = BigIntegerConverter.stringToBigDecimal(string12);
                        String string13 = cursorA.getString(16);
                        String string14 = cursorA.isNull(17) ? null : cursorA.getString(17);
                        String string15 = cursorA.isNull(18) ? null : cursorA.getString(18);
                        String string16 = cursorA.getString(19);
                        String string17 = cursorA.isNull(20) ? null : cursorA.getString(20);
                        String string18 = cursorA.isNull(21) ? null : cursorA.getString(21);
                        String string19 = cursorA.isNull(22) ? null : cursorA.getString(22);
                        // Arguments follow TokenInfo's constructor order, not column order.
                        // Columns 23, 24, 26 and 27 become Integer or null, and columns 25 and 28
                        // are parsed into lists.
                        arrayList.add(new TokenInfo(string3, i3, bigIntegerF, j3, string16, string, string6, string7, string5, string4, i4, string8, string9, string15, string14, bigDecimalE, bigDecimalE2, string17, string18, BigIntegerConverter.stringToBigDecimal(string19), string10, string13, cursorA.isNull(23) ? null : Integer.valueOf(cursorA.getInt(23)), cursorA.isNull(24) ? null : Integer.valueOf(cursorA.getInt(24)), BigIntegerConverter.stringToList(cursorA.isNull(25) ? null : cursorA.getString(25)), cursorA.isNull(26) ? null : Integer.valueOf(cursorA.getInt(26)), cursorA.isNull(27) ? null : Integer.valueOf(cursorA.getInt(27)), BigIntegerConverter.stringToList(cursorA.isNull(28) ? null : cursorA.getString(28))));
                    }
                    return arrayList;
                } finally {
                    cursorA.close();
                }
            }
        });
    }


    @Override
    public final Completable observeByIds(final List list) {
        // Nothing runs until the Completable is subscribed. Then the wallets rows with the given
        // asset ids are deleted in one transaction on the subscribing thread.
        DeleteWalletsByAssetCallable deleteWalletsByAssetCallable = new DeleteWalletsByAssetCallable(this, list);
        return Completable.fromCallable(deleteWalletsByAssetCallable);
    }

    @Override
    public final Object findByKey(final String id, Continuation continuation) {
        DeleteByCredentialCallable findByKeyCallable = new DeleteByCredentialCallable(this, id);
        // The true flag makes Room run the callable inside a transaction and suspend the caller
        // until it finishes.
        return CoroutinesRoom.execute(this.database, true, findByKeyCallable, continuation);
    }

    @Override
    public final void removeEntry(String str, String str2) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();

        // str2 goes to placeholder 1 and str to placeholder 2, which is the reverse of the
        // parameter order.
        SupportSQLiteStatement supportSQLiteStatementA = this.updateStatement.acquire();
        supportSQLiteStatementA.bindString(1, str2);
        supportSQLiteStatementA.bindString(2, str);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                supportSQLiteStatementA.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            // Release runs even when the write throws, so the shared statement stays reusable.
            this.updateStatement.release(supportSQLiteStatementA);
        }
    }

    @Override
    public final Flowable observeSummaries() {
        // Emits the asset ids currently in wallets, and emits again after each change to that
        // table.
        RoomSQLiteQuery roomSQLiteQueryD = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        String[] strArr = {"wallets"};
        AssetIdListCallable assetIdListCallable = new AssetIdListCallable(this, roomSQLiteQueryD);
        return RxRoom.createFlowable(this.database, false, strArr, assetIdListCallable);
    }

    @Override
    public final void insertRow(int i3, String str, String str2) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.insertStatement;
        SupportSQLiteStatement supportSQLiteStatementA = sharedSQLiteStatement.acquire();
        // Binds str, then i3 as a long, then str2. The row id returned by executeInsert is
        // discarded.
        supportSQLiteStatementA.bindString(1, str);
        supportSQLiteStatementA.bindLong(2, i3);
        supportSQLiteStatementA.bindString(3, str2);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                supportSQLiteStatementA.executeInsert();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatementA);
        }
    }

    @Override
    public final void saveWallets(ArrayList arrayList) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            // Every token in the list is inserted or replaced within this one transaction, so a
            // failure partway leaves none of them written.
            this.insertAdapter.insert(arrayList);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final Object syncWallet(final Continuation account) {
        DeleteAllWalletsCallable syncWalletCallable = new DeleteAllWalletsCallable(this);
        // Runs the callable in a Room transaction and suspends the caller until it completes.
        return CoroutinesRoom.execute(this.database, true, syncWalletCallable, account);
    }

    @Override
    public final Object refreshAccount(SupportSQLiteQuery query, Continuation account) {
        // The signal lets Room cancel the running query if the calling coroutine is cancelled. The
        // false flag means no transaction is opened.
        CancellationSignal signal = new CancellationSignal();
        FirstIntCallable firstIntCallable = new FirstIntCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, signal, firstIntCallable, account);
    }

    @Override
    public final Object loadPage(final int id, final int sorting, final String contractAddress, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                Trc20TokenDao walletRepository_Impl = Trc20TokenDao.this;
                SharedSQLiteStatement deleteAssetStatement = walletRepository_Impl.sortingStatement;
                RoomDatabase appDatabase_Impl = walletRepository_Impl.database;
                SupportSQLiteStatement supportSQLiteStatementA = deleteAssetStatement.acquire();
                // Positions match SortingStatement kind 0: sorting, then credential id, then
                // contract address. The call therefore sets the sorting value of the matching
                // token rows.
                supportSQLiteStatementA.bindLong(1, sorting);
                supportSQLiteStatementA.bindLong(2, id);
                supportSQLiteStatementA.bindString(3, contractAddress);
                // unit is assigned only on success. Any exception propagates before the return,
                // after both finally blocks have run.
                kotlin.Unit unit;
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        supportSQLiteStatementA.executeUpdateDelete();
                        appDatabase_Impl.setTransactionSuccessful();
                        unit = kotlin.Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    deleteAssetStatement.release(supportSQLiteStatementA);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public final Object fetchHistory(final int blockHeight, final long lastSyncTime, String parent, Continuation continuation) {
        // Arguments reach the callable as lastSyncTime, blockHeight, parent, which is a different
        // order from this method's parameters. The callable runs inside a transaction.
        UpdateSyncTimeCallable fetchHistoryCallable = new UpdateSyncTimeCallable(this, lastSyncTime, blockHeight, parent);
        return CoroutinesRoom.execute(this.database, true, fetchHistoryCallable, continuation);
    }

}
