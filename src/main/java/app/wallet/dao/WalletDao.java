/*
 * Implements AdaWalletDao on Room for the ada_wallets table and its rows in the shared wallets
 * table. The constructor builds one adapter or shared statement per kind of write. Synchronous
 * writes each run in their own transaction. Reads come back as RxJava Flowables that query again
 * when their table changes, or as one-shot coroutine reads. Single-field updates are wrapped in
 * Completable callables that hold this DAO and use its statements.
 */
package app.wallet.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.AdaWallet;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

/**
 * The Room implementation of the ADA wallet DAO (ada_wallets, and its rows in wallets): the class the
 * first commit's ada_wallets adapters and callables name. An AdaWallet's accountIndex is the credential
 * id, epoch is in_index (receive index), slot is out_index (change index).
 */
public final class WalletDao extends AdaWalletDao {
    public final AppDatabase_Impl database;
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final AdaWalletInsertAdapter insertAdapter;
    public final WalletUpdateAdapter updateAdapter;
    public final WalletUpsertStatement walletRowStatement;
    public final TokenUpdateStatement assetIdStatement;
    public final AdaWalletOutputUpdateStatement balanceUpdater;
    public final AdaWalletIndexUpdateStatement kycUpdater;
    public final AdaWalletUpdateStatement walletInserter;
    public final AdaWalletUpdateStatement sortUpdater;
    public final AdaWalletUpdateStatement fiatInserter;
    public final AdaWalletOutputUpdateStatement updateTokenAdapter;

    /**
     * The int after the database picks which SQL a statement class produces:
     * AdaWalletUpdateStatement is built with kinds 0, 1 and 2 and AdaWalletOutputUpdateStatement
     * with 0 and 2, so fields of one class run different queries.
     */
    public WalletDao(AppDatabase_Impl database) {
        this.database = database;
        insertAdapter = new AdaWalletInsertAdapter(this, database);
        updateAdapter = new WalletUpdateAdapter(this, database, 0);
        walletRowStatement = new WalletUpsertStatement(database, 2);
        assetIdStatement = new TokenUpdateStatement(database, 1);
        balanceUpdater = new AdaWalletOutputUpdateStatement(database, 0);
        kycUpdater = new AdaWalletIndexUpdateStatement(database, 0);
        walletInserter = new AdaWalletUpdateStatement(database, 0);
        sortUpdater = new AdaWalletUpdateStatement(database, 1);
        fiatInserter = new AdaWalletUpdateStatement(database, 2);
        updateTokenAdapter = new AdaWalletOutputUpdateStatement(database, 2);
    }

    @Override
    public void insertWalletEntity(AdaWallet adaWallet) {
        // Throws if called from inside a suspending Room transaction, where this blocking write
        // could deadlock.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Without setTransactionSuccessful, endTransaction rolls the insert back, which is
            // what happens when insert throws.
            insertAdapter.insert(adaWallet);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateWalletEntity(AdaWallet adaWallet) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the update adapter's statement for this one entity inside the same
            // commit-or-rollback pattern.
            updateAdapter.handle(adaWallet);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertRow(int credentialId, String walletId, String assetId) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts; the outer
        // finally returns it with release even when the insert fails.
        SupportSQLiteStatement statement = walletRowStatement.acquire();
        // Arguments are bound as walletId, credentialId and assetId, at positions 1 to 3, which is
        // not the method's parameter order.
        statement.bindString(1, walletId);
        statement.bindLong(2, credentialId);
        statement.bindString(3, assetId);
        try {
            database.beginTransaction();
            try {
                statement.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            walletRowStatement.release(statement);
        }
    }

    @Override
    public void removeEntry(String walletId, String assetId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = assetIdStatement.acquire();
        // The arguments are bound in reverse of the method's parameters: assetId first, then
        // walletId.
        statement.bindString(1, assetId);
        statement.bindString(2, walletId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            assetIdStatement.release(statement);
        }
    }

    @Override
    public Flowable observeWallets() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ada_wallets ORDER BY sorting", 0);
        // RxRoom runs the query again after each change to ada_wallets and emits the new list;
        // false means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"ada_wallets"}, new AdaWalletQueryByName(this, query));
    }

    /** The stored ADA wallets, read once. */
    @Override
    public Object sus_update(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ada_wallets ORDER BY sorting", 0);
        // This uses the same SQL and the same AdaWalletQueryByName mapper as observeWallets, run
        // through CoroutinesRoom outside a transaction and with no cancellation signal.
        return CoroutinesRoom.execute(database, false, null, new AdaWalletQueryByName(this, query), (Continuation) continuation);
    }

    @Override
    public Flowable observeTokens() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        // Only the wallets table is watched, so changes to ada_wallets do not trigger a new
        // emission here.
        return RxRoom.createFlowable(database, false, new String[]{"wallets"}, new AssetIdListCallable(this, query));
    }

    @Override
    public Flowable observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT credential_id, asset_id, wallet_id FROM wallets", 0);
        return RxRoom.createFlowable(database, false, new String[]{"wallets"}, new CredentialQueryCallable(this, query));
    }

    @Override
    public Flowable observeSummaries() {
        // This emits the same asset_id list as observeTokens.
        return observeTokens();
    }

    @Override
    public Completable observeByIds(List ids) {
        return database.getWalletDao().observeByIds(ids);
    }

    @Override
    public Object findByKey(String walletId, Continuation continuation) {
        // true runs DeleteByStringCallable inside a transaction; walletId is passed to it as it
        // stands, not bound here.
        return CoroutinesRoom.execute(database, true, new DeleteByStringCallable(this, walletId), continuation);
    }

    /** Change index (out_index) of the credential's Shelley wallet. */
    @Override
    public Completable observeWalletsByBalance(int credentialId, long changeIndex) {
        // Completable.fromCallable defers the write until subscription and repeats it on each one;
        // the callable receives the new value before the credential id, the reverse of this
        // method's parameters.
        return Completable.fromCallable(new UpdateCredentialBalanceCallable(this, changeIndex, credentialId));
    }

    /** Balance (lovelace, decimal text) of the credential's Shelley wallet. */
    @Override
    public Completable observeWalletsByCredential(int credentialId, String balance, String era) {
        return Completable.fromCallable(new DeleteShelleyWalletCallable(this, balance, credentialId));
    }

    /** Receive index (in_index) of the credential's Shelley wallet. */
    @Override
    public Completable observeWalletsByIndex(int credentialId, int receiveIndex) {
        return Completable.fromCallable(new UpdateKycCallable(this, receiveIndex, credentialId));
    }

    /** Sorting position of the credential's Shelley wallet. */
    @Override
    public Completable observeTokensByIndex(int credentialId, int sorting) {
        return Completable.fromCallable(new UpdateWalletSortCallable(this, sorting, credentialId));
    }

    /** Last sync time of the credential's wallet. */
    @Override
    public Completable observeTokensByWallet(int credentialId, int time) {
        return Completable.fromCallable(new UpdateLongIntCallable(this, time, credentialId));
    }
}
