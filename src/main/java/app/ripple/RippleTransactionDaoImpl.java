/*
 * Room-backed store for ripple transactions. Writes go through a shared DELETE statement and an
 * insertion adapter, each in its own transaction. replaceAll wraps the inherited
 * delete-then-insert in an outer transaction, so the nested transactions commit or roll back
 * together. Reads come as a Flow that re-runs a cached query whenever ripple_transactions changes
 * and maps each cursor row to a RippleTransaction.
 */
package app.ripple;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RippleTransactionDaoImpl extends BaseTransactionDao {
    /**
     * Converts BigInteger amounts to and from the text kept in the table; its conversion methods
     * are called statically.
     */
    public final BigIntegerConverter converter = new BigIntegerConverter();
    public final AppDatabase_Impl database;
    public final TransactionInsertAdapter insertAdapter;
    public final WalletSqlStatement deleteStatement;

    public RippleTransactionDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // Variant 0 makes the adapter use the ripple_transactions INSERT OR REPLACE query and the
        // ripple field binding.
        this.insertAdapter = new TransactionInsertAdapter(this, database, 0);
        // Variant 0 of WalletSqlStatement is the DELETE on ripple_transactions filtered by
        // tx_type.
        this.deleteStatement = new WalletSqlStatement(database, 0);
    }

    @Override
    public final void deleteAll() {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // Room's check that this blocking write is not made from inside a suspending transaction.
        appDatabase_Impl.assertNotSuspendingTransaction();
        WalletSqlStatement walletSqlStatement = this.deleteStatement;
        // Acquire reuses the shared compiled statement. Placeholder 1 is tx_type, so only rows
        // whose tx_type equals 11 are deleted, not the whole table.
        SupportSQLiteStatement statement = walletSqlStatement.acquire();
        statement.bindLong(1, 11L);
        try {
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement for reuse even when the update
            // throws.
            walletSqlStatement.release(statement);
        }
    }

    @Override
    public final void replaceAll(ArrayList arrayList) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The beginTransaction calls inside deleteAll and insertAll nest in this one. If either
        // throws, setTransactionSuccessful is skipped and the deletion is rolled back as well.
        appDatabase_Impl.beginTransaction();
        try {
            super.replaceAll(arrayList);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            // Each element must be a RippleTransaction, because the adapter casts it when binding.
            // An empty list inserts nothing but still commits.
            this.insertAdapter.insert(arrayList);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final Flow<List<RippleTransaction>> observeTransactions(int rippleTxType, int incomingTxType) {
        // Keeps a row when its value text is not '0' or its tx_type equals either argument; both
        // arguments are compared with tx_type, not ripple_tx_type. For example, a zero-value row
        // whose tx_type equals incomingTxType is kept, while a zero-value row matching neither
        // argument is dropped. Rows come newest date first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ripple_transactions WHERE (value != '0' OR tx_type = ? OR tx_type = ?) ORDER BY date DESC", 2);
        query.bindLong(1, rippleTxType);
        query.bindLong(2, incomingTxType);
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The same query object is reused on every emission, so it is released only when this
        // callable is finalized, not after each call.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RippleTransactionDaoImpl rippleTransactionDaoImpl = RippleTransactionDaoImpl.this;
                AppDatabase_Impl appDatabase_Impl2 = rippleTransactionDaoImpl.database;
                BigIntegerConverter bigIntegerConverter = rippleTransactionDaoImpl.converter;
                // Runs outside a transaction with no cancellation signal. Columns are found by
                // name, so the table's column order does not matter, but a missing column throws.
                Cursor cursor = DBUtil.query(appDatabase_Impl2, query, false, null);
                try {
                    int credentialIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int transactionHashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_hash");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int addressFromColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address_from");
                    int addressToColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address_to");
                    int rippleTxTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_tx_type");
                    int txTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
                    int confirmedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "confirmed");
                    int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int feeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
                    int walletIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_transactions_wallet_id");
                    int assetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ripple_transactions_asset_id");
                    int destinationTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "destination_tag");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int credentialId = cursor.getInt(credentialIdColumn);
                        String transactionHash = cursor.getString(transactionHashColumn);
                        long date = cursor.getLong(dateColumn);
                        String addressFrom = cursor.getString(addressFromColumn);
                        String addressTo = cursor.getString(addressToColumn);
                        String rippleTxType = cursor.getString(rippleTxTypeColumn);
                        int txType = cursor.getInt(txTypeColumn);
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        boolean confirmed = cursor.getInt(confirmedColumn) != 0;
                        String valueText = cursor.getString(valueColumn);
                        bigIntegerConverter.getClass();
                        BigInteger value = BigIntegerConverter.toBigInteger(valueText);
                        BigInteger fee = BigIntegerConverter.toBigInteger(cursor.getString(feeColumn));
                        String walletId = cursor.getString(walletIdColumn);
                        String assetId = cursor.getString(assetIdColumn);
                        Long destinationTag = null;
                        // destination_tag is nullable, and getLong alone could not tell NULL from
                        // a number, so the isNull check keeps an absent tag as null.
                        if (!cursor.isNull(destinationTagColumn)) {
                            destinationTag = Long.valueOf(cursor.getLong(destinationTagColumn));
                        }
                        arrayList.add(new RippleTransaction(credentialId, transactionHash, date, addressFrom, addressTo, rippleTxType, txType, confirmed, value, fee, walletId, assetId, destinationTag));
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
        // Re-queries whenever ripple_transactions is invalidated; false means the callable does
        // not run inside a transaction.
        return CoroutinesRoom.createFlow(appDatabase_Impl, false, new String[]{"ripple_transactions"}, callable);
    }
}
