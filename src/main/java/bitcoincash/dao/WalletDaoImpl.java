package bitcoincash.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import app.database.dao.InternalTransactionMaintenanceQuery;
import app.database.dao.TokenInsertAdapter;
import app.database.dao.WalletBalanceQuery;
import app.database.dao.WalletStatsQuery;
import app.database.dao.WalletSortQuery;
import app.database.dao.WalletSyncQuery;
import app.database.dao.WalletUpdateStatement2;
import app.math.BchWalletRecord;
import app.wallet3.SusRemoveContinuation;
import bo.C_2;
import f1.s_2;
import f1.u_2;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import sn.r_2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Each prepared statement holder is shared; statements are acquired per call and returned in
 * finally.
 */
public final class WalletDaoImpl extends WalletDao {
    public final AppDatabase_Impl database;
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final TokenInsertAdapter walletInsertAdapter;
    public final WalletUpdateAdapter walletUpdateAdapter;
    public final WalletUpdateStatement2 insertWalletAssetStatement;
    public final WalletBalanceQuery deleteCredentialStatement;
    public final WalletSyncQuery updateAssetStatement;
    public final WalletStatsQuery updateAliasStatement;
    public final WalletSortQuery updateLastSyncStatement;
    public final UpdateSortingStatement updateSortingStatement;
    public final InternalTransactionMaintenanceQuery updateSyncStatement;

    public WalletDaoImpl(final AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.walletInsertAdapter = new TokenInsertAdapter(this, appDatabase, 1);
        this.walletUpdateAdapter = new WalletUpdateAdapter(this, appDatabase);
        this.insertWalletAssetStatement = new WalletUpdateStatement2(appDatabase, 1);
        this.deleteCredentialStatement = new WalletBalanceQuery(appDatabase, 1);
        this.updateAssetStatement = new WalletSyncQuery(appDatabase, 1);
        this.updateAliasStatement = new WalletStatsQuery(appDatabase, 1);
        this.updateLastSyncStatement = new WalletSortQuery(appDatabase, 1);
        this.updateSortingStatement = new UpdateSortingStatement(appDatabase, 0);
        this.updateSyncStatement = new InternalTransactionMaintenanceQuery(appDatabase, 1);
    }

    @Override
    public r_2 observeAll() {
        final s_2 query = s_2.d(0, "SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets");
        // Re-emits whenever the wallets table changes.
        return h1.e_2.a(this.database, new String[]{"wallets"}, new WalletEntriesCallable(this, query));
    }

    @Override
    public r_2 observeSummaries() {
        final s_2 query = s_2.d(0, "SELECT asset_id FROM wallets");
        return h1.e_2.a(this.database, new String[]{"wallets"}, new AssetIdsCallable(this, query));
    }

    @Override
    public rn.i_2 observeByIds(final List list) {
        return new rn.i_2(new ObserveByIdsCallable(this, list));
    }

    @Override
    public Object findByKey(final String key, final SusRemoveContinuation continuation) {
        // Runs DeleteCredentialCallable with the key as its bound argument.
        return Pq.e_2.p(this.database, (Callable)new DeleteCredentialCallable(this, key), continuation);
    }

    @Override
    public void insertRow(final int credentialId, final String walletId, final String assetId) {
        // The assert-style check on b() runs before acquiring the statement, so misuse fails
        // before any database work.
        this.database.b();
        final u_2 insertWalletAssetStatement = this.insertWalletAssetStatement;
        final SupportSQLiteStatement statement = insertWalletAssetStatement.a();
        // Bind order is walletId, credentialId, assetId and must match the placeholder order in
        // the statement.
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        try {
            this.database.c();
            try {
                statement.executeInsert();
                this.database.n();
            }
            finally {
                this.database.k();
            }
        }
        finally {
            insertWalletAssetStatement.c(statement);
        }
    }

    @Override
    public void removeEntry(final String walletId, final String assetId) {
        this.database.b();
        final u_2 updateAssetStatement = this.updateAssetStatement;
        final SupportSQLiteStatement statement = updateAssetStatement.a();
        // assetId is bound first and walletId second, so the statement's SET placeholder comes
        // before its WHERE placeholder.
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            this.database.c();
            try {
                statement.executeUpdateDelete();
                this.database.n();
            }
            finally {
                this.database.k();
            }
        }
        finally {
            updateAssetStatement.c(statement);
        }
    }

    @Override
    public Object getWallets(final jo.i_2 continuation) {
        // Same column list as observeWallets, but a one-shot suspend read instead of a flow.
        final s_2 query = s_2.d(0, "SELECT `bch_wallets`.`id_credential` AS `id_credential`, `bch_wallets`.`address_type` AS `address_type`, `bch_wallets`.`decimals` AS `decimals`, `bch_wallets`.`name` AS `name`, `bch_wallets`.`short_name` AS `short_name`, `bch_wallets`.`alias` AS `alias`, `bch_wallets`.`block_height` AS `block_height`, `bch_wallets`.`balance` AS `balance`, `bch_wallets`.`sorting` AS `sorting`, `bch_wallets`.`last_sync_time` AS `last_sync_time`, `bch_wallets`.`in_index` AS `in_index`, `bch_wallets`.`out_index` AS `out_index`, `bch_wallets`.`wallet_id` AS `wallet_id`, `bch_wallets`.`asset_id` AS `asset_id` FROM bch_wallets");
        return Pq.e_2.o(this.database, new CancellationSignal(), (Callable)new GetWalletsCallable(this, query), continuation);
    }

    @Override
    public void insertWallet(final BchWalletRecord bchWalletRecord) {
        this.database.b();
        this.database.c();
        try {
            this.walletInsertAdapter.f(bchWalletRecord);
            this.database.n();
        }
        finally {
            this.database.k();
        }
    }

    @Override
    public void replaceWallet(final BchWalletRecord bchWalletRecord) {
        // Wraps the base method's two writes in one outer transaction, so a failure in either
        // rolls back both. The inner begin and end calls nest inside it.
        this.database.c();
        try {
            super.replaceWallet(bchWalletRecord);
            this.database.n();
        }
        finally {
            this.database.k();
        }
    }

    @Override
    public Flow<List<BchWalletRecord>> observeWallets() {
        final s_2 query = s_2.d(0, "SELECT `bch_wallets`.`id_credential` AS `id_credential`, `bch_wallets`.`address_type` AS `address_type`, `bch_wallets`.`decimals` AS `decimals`, `bch_wallets`.`name` AS `name`, `bch_wallets`.`short_name` AS `short_name`, `bch_wallets`.`alias` AS `alias`, `bch_wallets`.`block_height` AS `block_height`, `bch_wallets`.`balance` AS `balance`, `bch_wallets`.`sorting` AS `sorting`, `bch_wallets`.`last_sync_time` AS `last_sync_time`, `bch_wallets`.`in_index` AS `in_index`, `bch_wallets`.`out_index` AS `out_index`, `bch_wallets`.`wallet_id` AS `wallet_id`, `bch_wallets`.`asset_id` AS `asset_id` FROM bch_wallets");
        return (Flow<List<BchWalletRecord>>)Pq.e_2.n(this.database, new String[]{"bch_wallets"}, (Callable)new Callable<List<BchWalletRecord>>() {
            public final List<BchWalletRecord> call() {
                final Cursor cursor = i1.b_2.a(WalletDaoImpl.this.database, query);
                try {
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positional reads must follow the SELECT alias order, from 0 for
                        // id_credential to 13 for asset_id.
                        final int credentialId = cursor.getInt(0);
                        final String addressType = cursor.getString(1);
                        final int decimals = cursor.getInt(2);
                        final String name = cursor.getString(3);
                        final String shortName = cursor.getString(4);
                        final String alias = cursor.getString(5);
                        // block_height and balance are stored as text and parsed back into
                        // BigInteger.
                        final BigInteger blockHeight = BigIntegerConverter.fromText(cursor.getString(6));
                        final String balanceText = cursor.getString(7);
                        final BigInteger balance = BigIntegerConverter.fromText(balanceText);
                        final int sorting = cursor.getInt(8);
                        final long lastSyncTime = cursor.getLong(9);
                        final int inIndex = cursor.getInt(10);
                        final int outIndex = cursor.getInt(11);
                        final String walletId = cursor.getString(12);
                        final String assetId = cursor.getString(13);
                        list.add(new BchWalletRecord(credentialId, addressType, decimals, name, shortName, alias, blockHeight, balance, sorting, lastSyncTime, inIndex, outIndex, walletId, assetId));
                    }
                    return (List<BchWalletRecord>)list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public final void finalize() {
                // Released only on finalization because the flow reuses the query on every re-run.
                query.release();
            }
        });
    }

    @Override
    public Flow observeP2pkhWallets() {
        final s_2 query = s_2.d(1, "SELECT * FROM bch_wallets WHERE address_type = ? ");
        // Only rows whose address_type is exactly "P2PKH" are emitted; the comparison is
        // case-sensitive text equality.
        query.bindString(1, "P2PKH");
        return Pq.e_2.n(this.database, new String[]{"bch_wallets"}, (Callable)new ObserveP2pkhWalletsCallable(this, query));
    }

    @Override
    public Object updateSorting(final int sorting, final String walletId, final ho.d_2<? super C_2> continuation) {
        return Pq.e_2.p(this.database, (Callable)new UpdateSortingCallable(sorting, this, walletId), continuation);
    }

    @Override
    public void updateWallet(final BchWalletRecord bchWalletRecord) {
        this.database.b();
        this.database.c();
        try {
            this.walletUpdateAdapter.e(bchWalletRecord);
            this.database.n();
        }
        finally {
            this.database.k();
        }
    }

    @Override
    public Object updateSyncStatus(final int inIndex, final int outIndex, final int blockHeight, final String walletId, final ho.d_2<? super C_2> continuation) {
        return Pq.e_2.p(this.database, (Callable)new Callable() {
            @Override
            public final Object call() throws Exception {
                final WalletDaoImpl daoImpl = WalletDaoImpl.this;
                final u_2 updateSyncStatement = daoImpl.updateSyncStatement;
                final f1.n_2 database = daoImpl.database;
                final SupportSQLiteStatement statement = updateSyncStatement.a();
                // Binding order is outIndex, blockHeight, inIndex, walletId, which is not the
                // parameter order; it must match the placeholders in the statement.
                statement.bindLong(1, (long)outIndex);
                statement.bindLong(2, (long)blockHeight);
                statement.bindLong(3, (long)inIndex);
                statement.bindString(4, walletId);
                try {
                    database.c();
                    try {
                        statement.executeUpdateDelete();
                        database.n();
                        return C_2.a;
                    }
                    finally {
                        database.k();
                    }
                }
                finally {
                    updateSyncStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAlias(final int credentialId, final String alias, final ho.d_2<? super C_2> continuation) {
        return Pq.e_2.p(this.database, (Callable)new UpdateAliasCallable(credentialId, this, alias), continuation);
    }

    @Override
    public Object updateLastSyncTime(final int credentialId, final long lastSyncTime, final ho.d_2<? super C_2> continuation) {
        return Pq.e_2.p(this.database, (Callable)new Callable() {
            @Override
            public final Object call() throws Exception {
                final WalletDaoImpl daoImpl = WalletDaoImpl.this;
                final u_2 updateLastSyncStatement = daoImpl.updateLastSyncStatement;
                final f1.n_2 database = daoImpl.database;
                final SupportSQLiteStatement statement = updateLastSyncStatement.a();
                // lastSyncTime is bound before credentialId, following the SET then WHERE
                // placeholder order.
                statement.bindLong(1, lastSyncTime);
                statement.bindLong(2, (long)credentialId);
                try {
                    database.c();
                    try {
                        statement.executeUpdateDelete();
                        database.n();
                        return C_2.a;
                    }
                    finally {
                        database.k();
                    }
                }
                finally {
                    updateLastSyncStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void updateWalletAndAsset(final BchWalletRecord bchWalletRecord) {
        // Outer transaction so the asset row change and the record update commit or roll back
        // together.
        this.database.c();
        try {
            super.updateWalletAndAsset(bchWalletRecord);
            this.database.n();
        }
        finally {
            this.database.k();
        }
    }
}
