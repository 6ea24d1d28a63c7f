package solana;

import app.database.dao.TransactionDeleteQuery;
import app.database.dao.TransactionInsertAdapter;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-style data access for the solana_transactions table, built on the given database.
 */
public final class SolanaTransactionDao2 extends BaseTransactionDao {

    public final AppDatabase_Impl database;

    public final TransactionInsertAdapter insertAdapter;

    public final TransactionDeleteQuery deleteAllStatement;

    public final BigIntegerConverter converter = new BigIntegerConverter();

    public SolanaTransactionDao2(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TransactionInsertAdapter(this, database, 2);
        this.deleteAllStatement = new TransactionDeleteQuery(database, 1);
    }

    /**
     * Runs the shared delete statement inside its own transaction and hands the statement back
     * afterwards.
     */
    @Override
    public final void deleteStale() {
        database.b();

        f1.u_2 sharedStatement = deleteAllStatement;
        SupportSQLiteStatement statement = sharedStatement.a();

        // The delete query's single parameter is always bound to 11 here.
        statement.bindLong(1, 11);

        try {
            database.c();
            try {
                statement.executeUpdateDelete();
                database.n();
            } finally {
                database.k();
            }
        } finally {
            // Returns the statement to the shared holder even if the delete fails, so it can be
            // reused later.
            sharedStatement.c(statement);
        }
    }

    /**
     * Wraps the delete and insert in one outer transaction so readers never see the table emptied
     * but not yet refilled.
     */
    @Override
    public final void replaceTransactions(ArrayList transactions) {
        database.c();
        try {
            super.replaceTransactions(transactions);
            database.n();
        } finally {
            database.k();
        }
    }

    /**
     * The insert is deferred: nothing is written until the returned object is run.
     */
    @Override
    public final rn.i_2 insertTransactions(ArrayList transactions) {
        Callable<Void> callable = new InsertTransactionsCallable2(this, transactions);
        return new rn.i_2(callable);
    }

    /**
     * Emits the filtered list again whenever solana_transactions changes.
     */
    @Override
    public final Flow<List<SolanaTransactionEntity>> observeTransactions(final int type_filter) {
        // Keeps rows with a nonzero value, plus rows of the given type even if their value is '0';
        // newest first. The value is compared as text, so only the exact string '0' is excluded.
        f1.s_2 query = f1.s_2.d(1, "SELECT * FROM solana_transactions WHERE (value != '0' OR tx_type = ?) ORDER BY date DESC");
        query.bindLong(1, type_filter);

        AppDatabase_Impl appDatabase = database;
        String[] tables = {"solana_transactions"};

        Callable<List<SolanaTransactionEntity>> resultSupplier = new Callable<>() {
            @Override
            public List<SolanaTransactionEntity> call() throws Exception {
                Cursor cursor = i1.b_2.a(appDatabase, query);
                try {
                    int columnIndexId = i1.a_2.a(cursor, "id_credential");
                    int columnIndexTransactionHash = i1.a_2.a(cursor, "transaction_hash");
                    int columnIndexValue = i1.a_2.a(cursor, "value");
                    int columnIndexDate = i1.a_2.a(cursor, "date");
                    int columnIndexFrom = i1.a_2.a(cursor, "address_from");
                    int columnIndexTo = i1.a_2.a(cursor, "address_to");
                    int columnIndexFee = i1.a_2.a(cursor, "fee");
                    int columnIndexConfirmations = i1.a_2.a(cursor, "confirmations");
                    int columnIndexTxType = i1.a_2.a(cursor, "tx_type");
                    int columnIndexNonce = i1.a_2.a(cursor, "nonce");
                    int columnIndexWalletId = i1.a_2.a(cursor, "wallet_id");
                    // Sized from the cursor count to avoid regrowing the list.
                    List<SolanaTransactionEntity> result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexId);
                        String transaction_hash = cursor.getString(columnIndexTransactionHash);
                        String string = cursor.getString(columnIndexValue);
                        // Amounts, fees and confirmations are stored as strings and converted back
                        // to BigInteger per row.
                        BigInteger value = BigIntegerConverter.toBigInteger(string);
                        long date = cursor.getLong(columnIndexDate);
                        String address_from = cursor.getString(columnIndexFrom);
                        String address_to = cursor.getString(columnIndexTo);
                        BigInteger fee = BigIntegerConverter.toBigInteger(cursor.getString(columnIndexFee));
                        BigInteger confirmations = BigIntegerConverter.toBigInteger(cursor.getString(columnIndexConfirmations));
                        int txType = cursor.getInt(columnIndexTxType);
                        long nonce = cursor.getLong(columnIndexNonce);
                        String wallet_id = cursor.getString(columnIndexWalletId);
                        SolanaTransactionEntity _item = new SolanaTransactionEntity(id, transaction_hash, value, date, address_from, address_to, fee, confirmations, txType, nonce, wallet_id);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // Closes the cursor on every path, including a mapping failure partway
                    // through.
                    cursor.close();
                }
            }

            // Releases the query only once the supplier is collected, because every re-query
            // reuses it.
            @Override
            public void finalize() {
                query.release();
            }
        };

        return Pq.e_2.n(appDatabase, tables, resultSupplier);
    }
}
