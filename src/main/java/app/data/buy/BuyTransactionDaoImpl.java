/*
 * Implements the buy transaction DAO on the generated app database. Writes go through a shared
 * InsertionAdapter inside InsertAllCallable. Every buy_transactions read builds a bound
 * RoomSQLiteQuery and hands it to an AssetQueryCallable wrapped in an RxJava source, so nothing
 * touches the database until the returned Completable, Single or Flowable is subscribed.
 */
package app.data.buy;

import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import java.util.HashMap;
import java.util.Map;


import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.List;



import converters.BigIntegerConverter;


public final class BuyTransactionDaoImpl implements BuyTransactionDao {
    /**
     * Reached by InsertionAdapter through its owner cast when it binds a buy transaction.
     */
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    /**
     * Kind 0 makes the adapter write buy_transactions rows; it is built once and reused by every
     * insertAll.
     */
    public final InsertionAdapter insertionAdapter;

    public BuyTransactionDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new InsertionAdapter(this, __db, 0);
    }

    @Override // app.data.buy.BuyTransactionDao
    public Completable insertAll(List buyTransactions) {
        // The list is only captured here; the transaction and inserts run each time the
        // Completable is subscribed.
        InsertAllCallable insertAllCallable = new InsertAllCallable(this, buyTransactions);
        return Completable.fromCallable(insertAllCallable);
    }

    @Override // app.data.buy.BuyTransactionDao
    public Single observeByOrder(int credentialId) {
        // Wrapped in a Single, so the query runs once per subscription and is not re-run when the
        // table changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM buy_transactions WHERE id_credential = ? AND order_id = ?", 2);
        _statement.bindLong(1, credentialId);
        _statement.bindString(2, "");
        AssetQueryCallable orderQueryCallable = new AssetQueryCallable(this, _statement);
        return RxRoom.createSingle(orderQueryCallable);
    }

    @Override // app.data.buy.BuyTransactionDao
    public Flowable observeByAsset(int credentialId, String assetId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM buy_transactions WHERE id_credential = ? AND buy_transactions_asset_id = ?", 2);
        _statement.bindLong(1, credentialId);
        _statement.bindString(2, assetId);
        String[] tableNames = {"buy_transactions"};
        AssetQueryCallable assetQueryCallable = new AssetQueryCallable(this, _statement);
        // Room's Flowable re-runs the callable and emits a fresh list each time buy_transactions
        // is written; false means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, tableNames, assetQueryCallable);
    }

    @Override // app.data.buy.BuyTransactionDao
    public Flowable get(int credentialId) {
        // Matches every row of one credential, across all assets and orders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM buy_transactions WHERE id_credential = ?", 1);
        _statement.bindLong(1, credentialId);
        String[] tableNames = {"buy_transactions"};
        AssetQueryCallable credentialQueryCallable = new AssetQueryCallable(this, _statement);
        return RxRoom.createFlowable(this.database, false, tableNames, credentialQueryCallable);
    }

    @Override // app.data.buy.BuyTransactionDao
    public Single walletsByAsset() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT asset_id, wallet_id FROM wallets", 0);
        return RxRoom.createSingle(() -> {
            Cursor cursor = DBUtil.query(database, _statement, false, null);
            try {
                Map<String, String> wallets = new HashMap<>();
                while (cursor.moveToNext()) {
                    // Columns are read by position, matching the SELECT order asset_id then
                    // wallet_id; if two wallets share an asset_id, the later row replaces the
                    // earlier one in the map.
                    wallets.put(cursor.getString(0), cursor.getString(1));
                }
                return wallets;
            } finally {
                cursor.close();
            }
        });
    }
}
