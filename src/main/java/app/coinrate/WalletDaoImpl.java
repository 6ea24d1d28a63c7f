/*
 * Implements the wallets-table DAO on Room. Writes go through compiled statements that are built
 * once in the constructor and then reused. Reads return RxJava Flowables, which Room runs again
 * whenever the wallets table changes. insertRow and removeEntry run synchronously and refuse to
 * run inside a suspending transaction. findByKey is the suspending path and runs inside a
 * transaction through CoroutinesRoom. Row mapping and deletion are handed to callables that
 * receive this DAO.
 */
package app.coinrate;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.dao.UpdateWalletAssetStatement;
import app.wallet.dao.WalletDeleteStatement;
import app.wallet.dao.WalletUpsertStatement;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of the wallets table DAO (AppDatabase.walletDao): the rows that tie a wallet id
 * to its credential and asset, which every chain's wallet table references.
 */
public final class WalletDaoImpl extends BaseDao {
    public final AppDatabase_Impl database;
    public final WalletUpsertStatement insertStatement;
    public final UpdateWalletAssetStatement updateAssetStatement;
    public final WalletDeleteStatement deleteByIdStatement;

    public WalletDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertStatement = new WalletUpsertStatement(database, 0);
        this.updateAssetStatement = new UpdateWalletAssetStatement(database);
        this.deleteByIdStatement = new WalletDeleteStatement(database, 0);
    }

    @Override
    public void insertRow(int index, String walletId, String accountId) {
        database.assertNotSuspendingTransaction();
        // The acquired statement is released in the outer finally even when the insert or the
        // transaction throws, so the next call can reuse it.
        SupportSQLiteStatement statement = insertStatement.acquire();
        statement.bindString(1, walletId);
        statement.bindLong(2, index);
        statement.bindString(3, accountId);
        try {
            database.beginTransaction();
            try {
                statement.executeInsert();
                // Only a successful insert marks the transaction successful; if executeInsert
                // throws, endTransaction rolls the insert back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            insertStatement.release(statement);
        }
    }

    @Override
    public void removeEntry(String id, String p_id) {
        database.assertNotSuspendingTransaction();
        // p_id fills the first placeholder and id the second, the reverse of the parameter order.
        app.db.SharedStatements.executeUpdateDelete(database, updateAssetStatement, statement -> {
            statement.bindString(1, p_id);
            statement.bindString(2, id);
        });
    }

    @Override
    public Flowable observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT credential_id, asset_id, wallet_id FROM wallets", 0);
        // The false argument runs the query outside a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"wallets"}, new ItemRowsCallable(this, query));
    }

    @Override
    public Completable observeByIds(List ids) {
        // fromCallable defers the deletion until subscription and runs the callable again for each
        // subscriber.
        return Completable.fromCallable(new DeleteAssetWalletsCallable(this, ids));
    }

    @Override
    public Flowable observeSummaries() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
        return RxRoom.createFlowable(database, false, new String[]{"wallets"}, new StringListCallable(this, query));
    }

    @Override
    public Object findByKey(String key, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteByIdCallable2(this, key), continuation);
    }
}
