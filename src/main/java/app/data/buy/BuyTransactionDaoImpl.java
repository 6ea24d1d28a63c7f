package app.data.buy;

import app.wallet.view.AssetQuoteSwitch;

import androidx.room.RoomSQLiteQuery;

import roomrx.RoomRxHelper;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.List;

import completable.FlowFromCallable;

import flowable.RxFlowable;

import converters.BigIntegerConverter;

import single.QuerySingle;

/**
 * Room DAO for buy_transactions; reads map rows to TradeOrder and writes go through the kind-0
 * InsertionAdapter.
 */
public final class BuyTransactionDaoImpl implements BuyTransactionDao {
    public final BigIntegerConverter converters = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final InsertionAdapter insertionAdapter;

    public BuyTransactionDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new InsertionAdapter(this, __db, 0);
    }

    @Override // app.data.buy.BuyTransactionDao
    public FlowFromCallable insertAll(List buyTransactions) {
        InsertAllCallable insertAllCallable = new InsertAllCallable(this, buyTransactions);
        return new FlowFromCallable(insertAllCallable);
    }

    @Override // app.data.buy.BuyTransactionDao
    public QuerySingle observeByOrder(int credentialId) {
        // The argument count passed to create must equal the number of ? placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.create(2, "SELECT * FROM buy_transactions WHERE id_credential = ? AND order_id = ?");
        _statement.bindLong(1, credentialId);
        // The order_id placeholder is bound to a fixed empty string, so only rows whose order_id
        // is empty can match.
        _statement.bindString(2, "");
        OrderQueryCallable orderQueryCallable = new OrderQueryCallable(this, _statement);
        AssetQuoteSwitch assetQuoteSwitch = new AssetQuoteSwitch(orderQueryCallable, 1);
        return new QuerySingle<>(assetQuoteSwitch);
    }

    @Override // app.data.buy.BuyTransactionDao
    public RxFlowable observeByAsset(int credentialId, String assetId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.create(2, "SELECT * FROM buy_transactions WHERE id_credential = ? AND buy_transactions_asset_id = ?");
        _statement.bindLong(1, credentialId);
        _statement.bindString(2, assetId);
        String[] tableNames = {"buy_transactions"};
        AssetQueryCallable assetQueryCallable = new AssetQueryCallable(this, _statement);
        return RoomRxHelper.createFlowable(this.database, tableNames, assetQueryCallable);
    }

    @Override // app.data.buy.BuyTransactionDao
    public RxFlowable get(int credentialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.create(1, "SELECT * FROM buy_transactions WHERE id_credential = ?");
        _statement.bindLong(1, credentialId);
        String[] tableNames = {"buy_transactions"};
        CredentialQueryCallable credentialQueryCallable = new CredentialQueryCallable(this, _statement);
        return RoomRxHelper.createFlowable(this.database, tableNames, credentialQueryCallable);
    }
}
