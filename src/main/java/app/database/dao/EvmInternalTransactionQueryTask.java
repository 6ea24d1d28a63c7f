/*
 * Runs one chain-filtered SELECT over evm_internal_transactions and maps each row to a
 * BlockTransaction for the suspending getTransactions read. The DAO acquires and binds the query
 * and passes it here. From then on this task owns the query and releases it once the cursor is
 * closed, so an instance serves a single run. The row mapping matches the Flow callable in the DAO
 * column for column.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.wallet.model.BlockTransaction;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EvmInternalTransactionQueryTask implements Callable {
    public final EvmInternalTransactionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public EvmInternalTransactionQueryTask(EvmInternalTransactionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        EvmInternalTransactionDaoImpl dao = this.dao;
        AppDatabase_Impl database = dao.database;
        RoomSQLiteQuery query = this.query;
        // No in-memory cursor copy is requested, and no cancellation signal reaches the query
        // itself.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Indexes are resolved by name, so the mapping stays correct if the table's column
            // order changes. A missing column throws.
            int idCredentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
            int blockNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_number");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int contractAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contract_address");
            int inputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "input");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            int confirmationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
            int txTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx_type");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chain_id");
            // Capacity equals the row count, and zero rows give an empty list.
            ArrayList transactions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int idCredential = cursor.getInt(idCredentialIndex);
                String blockNumber = cursor.getString(blockNumberIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                String hash = cursor.getString(hashIndex);
                String from = cursor.getString(fromIndex);
                String to = cursor.getString(toIndex);
                // The amount is stored as text, and the converter rebuilds it as a BigInteger.
                String rawValue = cursor.getString(valueIndex);
                BigInteger value = BigIntegerConverter.fromStr(rawValue);
                String contractAddress = cursor.getString(contractAddressIndex);
                String input = cursor.getString(inputIndex);
                String type = cursor.getString(typeIndex);
                String walletId = cursor.getString(walletIdIndex);
                // confirmations uses the same text-to-BigInteger conversion as value.
                BigInteger confirmations = BigIntegerConverter.fromStr(cursor.getString(confirmationsIndex));
                int txType = cursor.getInt(txTypeIndex);
                long chainId = cursor.getLong(chainIdIndex);
                transactions.add(new BlockTransaction(idCredential, blockNumber, timeStamp, hash, from, to, value, contractAddress, input, type, walletId, confirmations, txType, chainId));
            }
            return transactions;
        } finally {
            cursor.close();
            // Release returns the query to Room's shared pool, so it must not be bound or run
            // again. A second call() on this task would reuse a released query.
            query.release();
        }
    }
}
