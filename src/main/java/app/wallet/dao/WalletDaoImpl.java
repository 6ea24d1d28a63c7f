/*
 * Implements CardanoTokenDao over one Room database, using shared insert, update and statement
 * helpers built once in the constructor. Blocking writes follow one pattern: acquire a shared
 * statement, bind it, run it inside a transaction, then release it in an outer finally. Reads come
 * back as RxRoom Flowables, which re-run their query whenever a listed table changes, or as
 * CoroutinesRoom results. Some writes are deferred into Completables or suspend calls that run
 * only when subscribed or awaited. Overrides that call super wrap the inherited logic in a
 * transaction so its steps commit together.
 */
package app.wallet.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import converters.BigIntegerConverter;
import app.database.dao.TransactionInsertAdapter;
import app.model.CardanoToken;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class WalletDaoImpl extends CardanoTokenDao {
    public final AppDatabase_Impl database;
    public final TransactionInsertAdapter listInserter;
    public final CardanoTokenUpdateAdapter singleInserter;
    public final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();
    public final InsertWalletStatement credentialInserter;
    public final CredentialUpdateStatement updateTokenAdapter;
    public final UpdateWalletAssetStatement assetIdUpdater;
    public final AdaWalletIndexUpdateStatement fiatInserter;
    public final AdaWalletOutputUpdateStatement walletInserter;

    public WalletDaoImpl(AppDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        // Every helper is given this same database and so shares its transaction state; the two
        // adapters also receive this DAO.
        this.listInserter = new TransactionInsertAdapter(this, roomDatabase, 1);
        this.singleInserter = new CardanoTokenUpdateAdapter(this, roomDatabase);
        this.credentialInserter = new InsertWalletStatement(roomDatabase, 0);
        this.updateTokenAdapter = new CredentialUpdateStatement(roomDatabase, 0);
        this.assetIdUpdater = new UpdateWalletAssetStatement(roomDatabase);
        this.fiatInserter = new AdaWalletIndexUpdateStatement(roomDatabase, 1);
        this.walletInserter = new AdaWalletOutputUpdateStatement(roomDatabase, 1);
        new TokenUpdateStatement(roomDatabase, 0);
        new DeleteOrUpdateStatement(roomDatabase, 0);
        new TokenQuery(roomDatabase, 0);
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Flowable observeAll() {
        // The query takes no arguments, and the Flowable re-runs it and emits a new result each
        // time the wallets table is modified.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new WalletIdNameQuery(this, acquire));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Flowable observeSummaries() {
        // Each call acquires a fresh pooled query for StringListQuery, which the Flowable runs
        // again whenever wallets changes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"wallets"}, new StringListQuery(this, acquire));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void insertRow(int i, String str, String str2) {
        // Room check that throws when this blocking call is made from a coroutine holding a
        // suspending transaction on another thread.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.credentialInserter.acquire();
        // Bind order is str, i, str2 at indexes 1 to 3, which differs from the parameter order (i,
        // str, str2). The SQL comes from InsertWalletStatement variant 0.
        acquire.bindString(1, str);
        acquire.bindLong(2, i);
        acquire.bindString(3, str2);
        try {
            this.database.beginTransaction();
            try {
                // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the insert back.
                acquire.executeInsert();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement returns to the pool even when
            // beginTransaction or the insert fails.
            this.credentialInserter.release(acquire);
        }
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void insertRows(ArrayList arrayList) {
        this.database.beginTransaction();
        try {
            // Whatever rows the inherited implementation writes commit or roll back as one unit.
            super.insertRows(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Completable observeByIds(List list) {
        // Nothing runs until the Completable is subscribed, and each subscription runs the
        // callable again with the same list.
        return Completable.fromCallable(new DeleteWalletsByAssetIdsCallable(this, list));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Object findByKey(String str, Continuation susRemoveContinuation) {
        // inTransaction is true, so Room runs the callable inside a transaction and resumes the
        // continuation with its result.
        return CoroutinesRoom.execute(this.database, true, new DeleteTokenCallable(this, str), susRemoveContinuation);
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void removeEntry(String str, String str2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.assetIdUpdater.acquire();
        // str2 is bound first and str second, the reverse of the parameter order.
        acquire.bindString(1, str2);
        acquire.bindString(2, str);
        try {
            this.database.beginTransaction();
            try {
                // The affected row count is discarded, so zero matching rows is not treated as an
                // error.
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.assetIdUpdater.release(acquire);
        }
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Flowable getAllTokens() {
        // Columns are listed explicitly and aliased to their own names, giving AdaWalletQuery a
        // fixed set of 14 cardano_tokens columns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `cardano_tokens`.`id_credential` AS `id_credential`, `cardano_tokens`.`asset` AS `asset`, `cardano_tokens`.`address_type` AS `address_type`, `cardano_tokens`.`balance` AS `balance`, `cardano_tokens`.`name` AS `name`, `cardano_tokens`.`short_name` AS `short_name`, `cardano_tokens`.`sorting` AS `sorting`, `cardano_tokens`.`alias` AS `alias`, `cardano_tokens`.`last_sync_time` AS `last_sync_time`, `cardano_tokens`.`decimals` AS `decimals`, `cardano_tokens`.`light_icon` AS `light_icon`, `cardano_tokens`.`dark_icon` AS `dark_icon`, `cardano_tokens`.`asset_id` AS `asset_id`, `cardano_tokens`.`wallet_id` AS `wallet_id` FROM cardano_tokens", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"cardano_tokens"}, new AdaWalletQuery(this, acquire));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Flowable observeToken(String str) {
        // One argument slot: the asset string is bound at index 1 before the Flowable is built,
        // and any change to cardano_tokens re-runs the query.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM cardano_tokens WHERE asset = ?", 1);
        acquire.bindString(1, str);
        return RxRoom.createFlowable(this.database, false, new String[]{"cardano_tokens"}, new CardanoTokenByColumnsQuery(this, acquire));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void insertTokens(List<CardanoToken> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written inside this single transaction, so a failure partway
            // leaves none of it stored.
            this.listInserter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void upsertTokens(List<CardanoToken> list) {
        this.database.beginTransaction();
        try {
            // The transaction makes the inherited upsert steps commit together or not at all.
            super.upsertTokens(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Object getTokenSuspend(Continuation cardanoTokensCoroutine) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `cardano_tokens`.`id_credential` AS `id_credential`, `cardano_tokens`.`asset` AS `asset`, `cardano_tokens`.`address_type` AS `address_type`, `cardano_tokens`.`balance` AS `balance`, `cardano_tokens`.`name` AS `name`, `cardano_tokens`.`short_name` AS `short_name`, `cardano_tokens`.`sorting` AS `sorting`, `cardano_tokens`.`alias` AS `alias`, `cardano_tokens`.`last_sync_time` AS `last_sync_time`, `cardano_tokens`.`decimals` AS `decimals`, `cardano_tokens`.`light_icon` AS `light_icon`, `cardano_tokens`.`dark_icon` AS `dark_icon`, `cardano_tokens`.`asset_id` AS `asset_id`, `cardano_tokens`.`wallet_id` AS `wallet_id` FROM cardano_tokens", 0);
        // inTransaction is false here, and the CancellationSignal lets Room cancel the running
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CardanoTokenQuery(this, acquire), cardanoTokensCoroutine);
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Completable removeToken(int i, String str, String str2) {
        // Arguments reach UpdateWalletIndexCallable as (str2, i, str), not in parameter order, and
        // the work runs only on subscription.
        return Completable.fromCallable(new UpdateWalletIndexCallable(this, str2, i, str));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void insertToken(CardanoToken cardanoToken) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The surrounding transaction commits this write only if handle returns normally.
            this.singleInserter.handle(cardanoToken);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final Completable deleteCardanoTokens(int i, String str) {
        // Deferred like the other Completables: the callable runs on each subscription, with i and
        // str in parameter order.
        return Completable.fromCallable(new UpdateWalletByCredentialCallable(this, i, str));
    }

    @Override // app.wallet.dao.CardanoTokenDao
    public final void updateToken(CardanoToken cardanoToken) {
        this.database.beginTransaction();
        try {
            // As in insertRows and upsertTokens, the inherited update runs inside a transaction
            // that commits only if it returns normally.
            super.updateToken(cardanoToken);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
