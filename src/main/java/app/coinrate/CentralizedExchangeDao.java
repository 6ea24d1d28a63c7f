/*
 * Reads and writes swap orders in the centralized_exchanges table. Each observe method binds its
 * query, wraps it in a callable that turns cursor rows into SwapOrder objects, and passes it to
 * RxRoom, so the result is queried again whenever that table changes. insert binds one order onto
 * the shared insertAdapter statement and runs it in its own transaction. insertAll calls the
 * superclass inside one outer transaction. The query callables reach the database and converter
 * fields through this DAO.
 */
package app.coinrate;

import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.Flowable;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import app.database.dao.WalletUpdateStatement;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class CentralizedExchangeDao extends PinFragment {

    /**
     * Kept here so the query callables can reach it through their dao field; amounts go into and
     * out of the database as text through its static methods.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    /**
     * Reusable compiled statement used only by insert; the SQL held by WalletUpdateStatement must
     * have the 27 placeholders that insert fills.
     */
    public final WalletUpdateStatement insertAdapter;

    public CentralizedExchangeDao(AppDatabase_Impl appDatabase_Impl){
        this.database = appDatabase_Impl;

        this.insertAdapter = new WalletUpdateStatement(appDatabase_Impl, 2);
    }

    @Override
    public final Flowable observeAll() {
        // Columns are listed explicitly because ExchangeOrderListQuery reads them by position 0 to
        // 12, so reordering them or inserting one in the middle breaks that mapping; the 0 means
        // no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `centralized_exchanges`.`order_id` AS `order_id`, `centralized_exchanges`.`credential_id` AS `credential_id`, `centralized_exchanges`.`hash_from` AS `hash_from`, `centralized_exchanges`.`hash_to` AS `hash_to`, `centralized_exchanges`.`order_status` AS `order_status`, `centralized_exchanges`.`timestamp` AS `timestamp`, `centralized_exchanges`.`amount_from` AS `amount_from`, `centralized_exchanges`.`amount_to` AS `amount_to`, `centralized_exchanges`.`asset_id_from` AS `asset_id_from`, `centralized_exchanges`.`asset_id_to` AS `asset_id_to`, `centralized_exchanges`.`rate` AS `rate`, `centralized_exchanges`.`wallet_id_from` AS `wallet_id_from`, `centralized_exchanges`.`wallet_id_to` AS `wallet_id_to` FROM centralized_exchanges", 0);
        ExchangeOrderListQuery exchangeOrderListQuery = new ExchangeOrderListQuery(this, query);
        // false runs the callable outside a transaction; the table list says which changes trigger
        // a new query, so each change to centralized_exchanges emits a fresh full list.
        return RxRoom.createFlowable(this.database, false, new String[]{"centralized_exchanges"}, exchangeOrderListQuery);
    }

    @Override
    public final Flowable observeByWallet(String walletId) {
        // The same walletId fills both placeholders, so an order is returned when the wallet is
        // either its source or its destination; the 2 must equal the number of ? marks.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM centralized_exchanges WHERE wallet_id_from = ? OR wallet_id_to = ?", 2);
        query.bindString(1, walletId);
        query.bindString(2, walletId);
        ExchangeOrdersByWalletQuery exchangeOrdersByWalletQuery = new ExchangeOrdersByWalletQuery(this, query);
        return RxRoom.createFlowable(this.database, false, new String[]{"centralized_exchanges"}, exchangeOrdersByWalletQuery);
    }

    @Override
    public final Flowable observeByOrderId(String orderId) {
        // LIMIT 1 fits ExchangeOrderTask, which reads only the first row; kind 0 selects its
        // lookup branch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM centralized_exchanges WHERE order_id = ? LIMIT 1", 1);
        query.bindString(1, orderId);
        ExchangeOrderTask exchangeOrderTask = new ExchangeOrderTask(0, this, query);
        // When no order has this id the task returns null, and RxRoom gives no item for that
        // refresh rather than emitting null.
        return RxRoom.createFlowable(this.database, false, new String[]{"centralized_exchanges"}, exchangeOrderTask);
    }

    /**
     * Parameters follow SwapOrder's constructor order, not the column order. Positions 1 to 13
     * take the columns in table order and 14 to 27 take values a second time, so the statement's
     * SQL and these indexes must change together. Only hashTo and the two amounts can be bound as
     * NULL; the other strings go through bindString, which rejects null.
     */
    @Override
    public final void insert(int credentialId, long timestamp, String orderId, String hashFrom, String hashTo, String orderStatus, String assetIdFrom, String assetIdTo, String rate, String walletIdFrom, String walletIdTo, BigDecimal amountFrom, BigDecimal amountTo) {
        RoomDatabase roomDatabase = this.database;
        // Room check that this blocking insert is not running inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.insertAdapter;
        // The statement is shared; the outer finally returns it with release once the transaction
        // ends, also when executeInsert throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        long credentialIdValue = (long) credentialId;
        statement.bindLong(1, credentialIdValue);
        statement.bindString(2, orderId);
        statement.bindString(3, hashFrom);
        if (hashTo == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, hashTo);
        }
        statement.bindString(5, orderStatus);
        statement.bindLong(6, timestamp);
        BigIntegerConverter bigIntegerConverter = this.converter;
        bigIntegerConverter.getClass();
        // A null conversion result is bound as SQL NULL; the same conversion runs again for
        // positions 20 and 21 so both halves carry the same text.
        String amountFromText = BigIntegerConverter.bigDecimalToString(amountFrom);
        if (amountFromText == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, amountFromText);
        }
        String amountToText = BigIntegerConverter.bigDecimalToString(amountTo);
        if (amountToText == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, amountToText);
        }
        statement.bindString(9, assetIdFrom);
        statement.bindString(10, assetIdTo);
        statement.bindString(11, rate);
        statement.bindString(12, walletIdFrom);
        statement.bindString(13, walletIdTo);
        statement.bindString(14, orderId);
        statement.bindLong(15, credentialIdValue);
        statement.bindString(16, hashFrom);
        if (hashTo == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, hashTo);
        }
        statement.bindString(18, orderStatus);
        statement.bindLong(19, timestamp);
        String amountFromUpdate = BigIntegerConverter.bigDecimalToString(amountFrom);
        if (amountFromUpdate == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, amountFromUpdate);
        }
        String amountToUpdate = BigIntegerConverter.bigDecimalToString(amountTo);
        if (amountToUpdate == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, amountToUpdate);
        }
        statement.bindString(22, assetIdFrom);
        statement.bindString(23, assetIdTo);
        statement.bindString(24, walletIdFrom);
        statement.bindString(25, walletIdTo);
        statement.bindString(26, walletIdTo);
        statement.bindString(27, walletIdFrom);
        try {
            // setTransactionSuccessful is reached only if executeInsert returns, so an exception
            // makes endTransaction roll the insert back.
            roomDatabase.beginTransaction();
            try {
                statement.executeInsert();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        // One outer transaction makes all of the superclass's inserts commit together; if any
        // throws, nothing is marked successful and endTransaction rolls them all back.
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            super.insertAll(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
