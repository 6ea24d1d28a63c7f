/*
 * Stores and reads DeFi swap records in the defi_exchange_transactions table through Room.
 * insertSwaps hands the list to a DefiExchangeInsertCallable, which opens a transaction and passes
 * the rows to the shared DefiExchangeInsertAdapter. observeSwaps builds a filtered query whose
 * callable maps each cursor row to a SwapTransaction. The database, converter and insert adapter
 * are created once per instance, and the helper classes reach them through the public fields, so
 * an adapter or callable works only against the DAO that built it.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.wallet.model.SwapTransaction;

import kotlin.coroutines.Continuation;

import converters.BigIntegerConverter;

import androidx.room.CoroutinesRoom;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class DefiExchangeDaoImpl implements EvmDataGateway {
    public final AppDatabase_Impl database;
    public final BigIntegerConverter converter;
    /**
     * Built with a back reference to this DAO, and DefiExchangeInsertCallable reaches it through
     * this field for every batch insert.
     */
    public final DefiExchangeInsertAdapter insertAdapter;

    public DefiExchangeDaoImpl(AppDatabase_Impl appDatabase) {
        this.converter = new BigIntegerConverter();
        this.database = appDatabase;
        // The adapter is created last, after database is assigned, and receives the same Room
        // database instance, so inserts and reads go to one database.
        this.insertAdapter = new DefiExchangeInsertAdapter(this, appDatabase);
    }

    @Override
    public Object insertSwaps(ArrayList transactions, Continuation params) {
        // The true flag makes Room run the callable as a transaction, so the suspend call
        // completes only after the whole list is written; the value resumed through params is the
        // Unit returned by the callable.
        return CoroutinesRoom.execute(database, true, new DefiExchangeInsertCallable(this, transactions), params);
    }

    @Override
    public Flow<List<SwapTransaction>> observeSwaps(String filter, Long chainId) {
        // Six placeholders: 1 and 2 take chainId, and 3 to 6 take filter. A null argument makes
        // its own 'is NULL' test true and turns that condition off. For example, chainId null and
        // filter "X" return swaps on any chain whose send or receive contract equals "X", while
        // both null return every row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM defi_exchange_transactions WHERE (? is NULL or chain_id = ? )AND ((? is NULL or send_contract = ?) OR (? is NULL or receive_contract = ?))", 6);

        // SQLite positional parameters can't be shared, so each slot gets its own bind and the
        // same null check repeats per slot.
        if (chainId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, (long) chainId);
        }
        if (chainId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, (long) chainId);
        }
        // filter is compared with both contract columns, so a swap matches if either its send side
        // or its receive side uses that contract.
        if (filter == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, filter);
        }
        if (filter == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, filter);
        }
        if (filter == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, filter);
        }
        if (filter == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, filter);
        }

        // Only this table is watched, so changes to other tables never make the flow emit again.
        String[] tableNames = new String[] {"defi_exchange_transactions"};
        // The callable can run again for each re-query, reusing the query bound above, so the same
        // filter and chain values apply every time.
        Callable compute = new Callable<java.util.List<app.wallet.model.SwapTransaction>>() {
            @Override
            public java.util.List<app.wallet.model.SwapTransaction> call() throws Exception {
                DefiExchangeDaoImpl self = DefiExchangeDaoImpl.this;

                // false means the cursor isn't copied into memory first; no cancellation signal is
                // passed.
                Cursor cursor = DBUtil.query(self.database, query, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws IllegalArgumentException before any row is read.
                    int defiExchangeTxHash = CursorUtil.getColumnIndexOrThrow(cursor, "defi_exchange_tx_hash");
                    int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int sendContract = CursorUtil.getColumnIndexOrThrow(cursor, "send_contract");
                    int receiveContract = CursorUtil.getColumnIndexOrThrow(cursor, "receive_contract");
                    int idCredential = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    int fee = CursorUtil.getColumnIndexOrThrow(cursor, "fee");
                    int confirmations = CursorUtil.getColumnIndexOrThrow(cursor, "confirmations");
                    int sendDecimals = CursorUtil.getColumnIndexOrThrow(cursor, "send_decimals");
                    int receiveDecimals = CursorUtil.getColumnIndexOrThrow(cursor, "receive_decimals");
                    int sendAmount = CursorUtil.getColumnIndexOrThrow(cursor, "send_amount");
                    int receiveAmount = CursorUtil.getColumnIndexOrThrow(cursor, "receive_amount");
                    int sendShortName = CursorUtil.getColumnIndexOrThrow(cursor, "send_shortname");
                    int receiveShortName = CursorUtil.getColumnIndexOrThrow(cursor, "receive_shortname");
                    int sendLightIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "send_light_icon_url");
                    int sendDarkIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "send_dark_icon_url");
                    int receiveLightIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "receive_light_icon_url");
                    int receiveDarkIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "receive_dark_icon_url");
                    int sendWalletId = CursorUtil.getColumnIndexOrThrow(cursor, "send_wallet_id");
                    int receiveWalletId = CursorUtil.getColumnIndexOrThrow(cursor, "receive_wallet_id");
                    int chainId = CursorUtil.getColumnIndexOrThrow(cursor, "chain_id");
                    // The list is sized from the row count, and an empty result yields an empty
                    // list rather than null.
                    ArrayList swaps = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String defiExchangeTxHashString = cursor.getString(defiExchangeTxHash);
                        long dateLong = cursor.getLong(date);
                        String sendContractString = cursor.getString(sendContract);
                        String receiveContractString = cursor.getString(receiveContract);
                        int idCredentialInt = cursor.getInt(idCredential);
                        String feeString = cursor.getString(fee);
                        // fee, confirmations and both amounts are stored as text and turned back
                        // into BigInteger, the reverse of how DefiExchangeInsertAdapter writes
                        // them.
                        BigInteger feeValue = BigIntegerConverter.toBigInteger(feeString);
                        String confirmationsString = cursor.getString(confirmations);
                        BigInteger confirmationsValue = BigIntegerConverter.toBigInteger(confirmationsString);

                        int sendDecimalsInt = cursor.getInt(sendDecimals);
                        int receiveDecimalsInt = cursor.getInt(receiveDecimals);
                        String sendAmountString = cursor.getString(sendAmount);
                        BigInteger sendAmountValue = BigIntegerConverter.toBigInteger(sendAmountString);
                        String receiveAmountString = cursor.getString(receiveAmount);
                        BigInteger receiveAmountValue = BigIntegerConverter.toBigInteger(receiveAmountString);
                        String sendShortNameString = cursor.getString(sendShortName);
                        String receiveShortNameString = cursor.getString(receiveShortName);
                        String sendLightIconUrlString = cursor.getString(sendLightIconUrl);
                        String sendDarkIconUrlString = cursor.getString(sendDarkIconUrl);
                        String receiveLightIconUrlString = cursor.getString(receiveLightIconUrl);
                        String receiveDarkIconUrlString = cursor.getString(receiveDarkIconUrl);
                        String sendWalletIdString = cursor.getString(sendWalletId);
                        String receiveWalletIdString = cursor.getString(receiveWalletId);
                        long chainIdLong = cursor.getLong(chainId);
                        // Arguments are passed positionally, so a new column must be read above
                        // and passed here in the constructor's matching position.
                        SwapTransaction swap = new SwapTransaction(defiExchangeTxHashString, dateLong, sendContractString, receiveContractString, idCredentialInt, feeValue, confirmationsValue, sendDecimalsInt, receiveDecimalsInt, sendAmountValue, receiveAmountValue, sendShortNameString, receiveShortNameString, sendLightIconUrlString, sendDarkIconUrlString, receiveLightIconUrlString, receiveDarkIconUrlString, sendWalletIdString, receiveWalletIdString, chainIdLong);
                        swaps.add(swap);
                    }
                    return swaps;
                } finally {
                    // The cursor is closed in finally, so it is released even when a column lookup
                    // or a conversion throws.
                    cursor.close();
                }

            }

            @Override
            protected void finalize() {
                // The bound query goes back to Room's pool only when the callable is collected,
                // because the flow may keep re-running it until then.
                query.release();
            }
        };
        // false means the reads aren't wrapped in a transaction. Room re-runs compute whenever
        // defi_exchange_transactions is invalidated and emits the new list.
        return CoroutinesRoom.createFlow(database, false, tableNames, compute);
    }
}
