package app.ripple;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.BigIntegerConverter;
import f1.s_2;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import app.database.dao.TokenInsertAdapter;
import app.database.dao.TokenUpdateAdapter;
import app.database.dao.WalletBalanceQuery;
import app.database.dao.WalletDeleteStatement2;
import app.database.dao.WalletInsertStatement2;
import app.database.dao.WalletStatsQuery;
import app.database.dao.WalletSyncQuery;
import app.database.dao.WalletUpdateStatement2;
import app.wallet3.SusRemoveContinuation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO for ripple_wallets plus the shared wallets table. Each prepared statement is built once here
 * and reused across calls.
 */
public final class RippleWalletDaoImpl extends BaseRippleWalletDao {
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
        // The numeric arguments select which query each shared adapter class uses; they must match
        // the table this DAO serves.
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
    public final sn.r_2 observeSummaries() {
        // Yields the asset_id of every row in wallets, not only ripple wallets, and re-emits on
        // any change to that table.
        s_2 query = s_2.d(0, "SELECT asset_id FROM wallets");
        String[] tables = {"wallets"};
        WalletAssetIdQueryCallable callable = new WalletAssetIdQueryCallable(this, query);
        return h1.e_2.a(this.database, tables, callable);
    }

    @Override
    public final void insertRow(int credentialId, String walletId, String assetId) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Asserts the call is not on the main thread before opening the write transaction.
        appDatabase_Impl.b();
        WalletInsertStatement2 walletInsertStatement2 = this.insertStatement;
        SupportSQLiteStatement statement = walletInsertStatement2.a();
        // Binding order walletId, credentialId, assetId must match the placeholder order of the
        // statement chosen by variant 1.
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        try {
            appDatabase_Impl.c();
            try {
                statement.executeInsert();
                appDatabase_Impl.n();
            } finally {
                appDatabase_Impl.k();
            }
        } finally {
            walletInsertStatement2.c(statement);
        }
    }

    @Override
    public final rn.i_2 observeByIds(List list) {
        RippleWalletListByIdsCallable rippleWalletListByIdsCallable = new RippleWalletListByIdsCallable(this, list);
        return new rn.i_2(rippleWalletListByIdsCallable);
    }

    @Override
    public final sn.r_2 observeAll() {
        // Aliases keep the column order fixed, because WalletCredentialQueryCallable reads results
        // by position 0-2.
        s_2 query = s_2.d(0, "SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets");
        String[] tables = {"wallets"};
        WalletCredentialQueryCallable callable = new WalletCredentialQueryCallable(this, query);
        return h1.e_2.a(this.database, tables, callable);
    }

    @Override
    public final Object deleteWallet(String key, SusRemoveContinuation susRemoveContinuation) {
        WalletDeleteCallable walletDeleteCallable = new WalletDeleteCallable(this, key);
        return Pq.e_2.p(this.database, walletDeleteCallable, susRemoveContinuation);
    }

    @Override
    public final void updateAssetId(String walletId, String assetId) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.b();
        WalletUpdateStatement2 walletUpdateStatement2 = this.assetStatement;
        SupportSQLiteStatement statement = walletUpdateStatement2.a();
        statement.bindString(1, assetId);
        // assetId fills the SET placeholder and walletId fills the WHERE one, so the order here is
        // significant.
        statement.bindString(2, walletId);
        try {
            appDatabase_Impl.c();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.n();
            } finally {
                appDatabase_Impl.k();
            }
        } finally {
            walletUpdateStatement2.c(statement);
        }
    }

    @Override
    public final Object getWallet(int credentialId, GetWalletContinuation continuation) {
        // Limit is bound to 1, so the resulting list holds at most one wallet for the credential.
        s_2 query = s_2.d(2, "SELECT * FROM ripple_wallets where ripple_wallets_id_credential = ? limit ?");
        query.bindLong(1, credentialId);
        query.bindLong(2, 1);
        // The signal lets cancelling the caller's coroutine abort the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        RippleWalletListQueryCallable callable = new RippleWalletListQueryCallable(this, query);
        return Pq.e_2.o(this.database, cancellationSignal, callable, continuation);
    }

    @Override
    public final void insertWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.b();
        appDatabase_Impl.c();
        try {
            this.insertAdapter.f(assetBalance);
            appDatabase_Impl.n();
        } finally {
            appDatabase_Impl.k();
        }
    }

    @Override
    public final void upsertWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Wraps the two inserts from the base class so a failure in either rolls back both.
        appDatabase_Impl.c();
        try {
            super.upsertWallet(assetBalance);
            appDatabase_Impl.n();
        } finally {
            appDatabase_Impl.k();
        }
    }

    @Override
    public final Flow<List<AssetBalance>> observeWallets(int limit) {
        // The limit caps the rows returned; rows come back in no defined order, since there is no
        // ORDER BY.
        final s_2 query = s_2.d(1, "SELECT * FROM ripple_wallets limit ?");
        query.bindLong(1, limit);
        AppDatabase_Impl appDatabase_Impl = this.database;
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleWalletDaoImpl rippleWalletDaoImpl = RippleWalletDaoImpl.this;
                Cursor cursor = i1.b_2.a(rippleWalletDaoImpl.database, query);
                try {
                    int credentialIdColumn = i1.a_2.a(cursor, "ripple_wallets_id_credential");
                    int walletIdColumn = i1.a_2.a(cursor, "wallet_id");
                    int sortingColumn = i1.a_2.a(cursor, "sorting");
                    int lastSyncTimeColumn = i1.a_2.a(cursor, "last_sync_time");
                    int assetIdColumn = i1.a_2.a(cursor, "ripple_wallets_asset_id");
                    int balanceColumn = i1.a_2.a(cursor, "balance");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int credentialId = cursor.getInt(credentialIdColumn);
                        String walletId = cursor.getString(walletIdColumn);
                        int sorting = cursor.getInt(sortingColumn);
                        long lastSyncTime = cursor.getLong(lastSyncTimeColumn);
                        String assetId = cursor.getString(assetIdColumn);
                        String balance = cursor.getString(balanceColumn);
                        rippleWalletDaoImpl.converter.getClass();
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
        return Pq.e_2.n(appDatabase_Impl, new String[]{"ripple_wallets"}, callable);
    }

    @Override
    public final Object updateBalance(final BigInteger balance, final int credentialId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleWalletDaoImpl rippleWalletDaoImpl = RippleWalletDaoImpl.this;
                WalletBalanceQuery walletBalanceQuery = rippleWalletDaoImpl.balanceStatement;
                AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
                SupportSQLiteStatement statement = walletBalanceQuery.a();
                rippleWalletDaoImpl.converter.getClass();
                // The balance is stored as text, like other amounts, to keep full precision.
                statement.bindString(1, BigIntegerConverter.fromBigInteger(balance));
                statement.bindLong(2, credentialId);
                try {
                    appDatabase_Impl.c();
                    try {
                        statement.executeUpdateDelete();
                        appDatabase_Impl.n();
                        return Unit.INSTANCE;
                    } finally {
                        // The transaction ends on every path; if commit was not marked because the
                        // update threw, it rolls back.
                        appDatabase_Impl.k();
                    }
                } finally {
                    walletBalanceQuery.c(statement);
                }
            }
        };
        // Runs the write off the caller's thread and suspends until it finishes.
        return Pq.e_2.p(this.database, callable, continuation);
    }

    @Override
    public final Object updateLastSyncTime(int credentialId, long lastSyncTime, Continuation continuation) {
        WalletTimeUpdateCallable walletTimeUpdateCallable = new WalletTimeUpdateCallable(this, lastSyncTime, credentialId);
        return Pq.e_2.p(this.database, walletTimeUpdateCallable, continuation);
    }

    @Override
    public final Object updateSorting(final int sorting, final int credentialId, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleWalletDaoImpl rippleWalletDaoImpl = RippleWalletDaoImpl.this;
                WalletStatsQuery walletStatsQuery = rippleWalletDaoImpl.sortingStatement;
                AppDatabase_Impl appDatabase_Impl = rippleWalletDaoImpl.database;
                SupportSQLiteStatement statement = walletStatsQuery.a();
                statement.bindLong(1, sorting);
                statement.bindLong(2, credentialId);
                try {
                    appDatabase_Impl.c();
                    try {
                        statement.executeUpdateDelete();
                        appDatabase_Impl.n();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.k();
                    }
                } finally {
                    walletStatsQuery.c(statement);
                }
            }
        };
        return Pq.e_2.p(this.database, callable, continuation);
    }

    @Override
    public final void updateWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Wraps updateAssetId and replaceWallet so the two tables change together or not at all.
        appDatabase_Impl.c();
        try {
            super.updateWallet(assetBalance);
            appDatabase_Impl.n();
        } finally {
            appDatabase_Impl.k();
        }
    }

    @Override
    public final void replaceWallet(AssetBalance assetBalance) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.b();
        appDatabase_Impl.c();
        try {
            // Updates the existing ripple_wallets row matched by the entity key; no row is created
            // if none matches.
            this.updateAdapter.e(assetBalance);
            appDatabase_Impl.n();
        } finally {
            appDatabase_Impl.k();
        }
    }
}
